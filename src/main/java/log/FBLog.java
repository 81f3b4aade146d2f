/*
 * Forwards the same game analytics calls to the Facebook AppEventsLogger. The constructor calls
 * init, which creates the logger that every other method uses. Each method turns its positional
 * fields into an event name, often with a suffix taken from the input, plus an optional value to
 * sum and a Bundle of parameters.
 */
package log;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;

import java.util.Iterator;

import org.cocos2dx.javascript.SDKWrapper;
import org.json.JSONObject;

public class FBLog implements LogBase {
    private AppEventsLogger logger;
    private Context context;
    public FBLog(Context ctx, String licenseKey) {
        init(ctx, licenseKey);
    }

    @Override
    public void init(Context ctx, String licenseKey) {
        this.context = ctx;
        logger = AppEventsLogger.newLogger(ctx);
        FacebookSdk.setIsDebugEnabled(false);
        // Debug output is turned off, while app-event logging behavior is added to the SDK.
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        SDKWrapper.n7jlog( "FBLog:init"  );
    }

    @Override
    public void onLogin(String[] arr) {
        // Needs at least three fields: arr[0] is the player id and arr[2] must be a decimal
        // integer level; arr[1] is not read.
        Bundle parameters = new Bundle();
        parameters.putString( "pid", arr[0] );
        parameters.putInt( "level", Integer.parseInt( arr[2] ));

        SDKWrapper.n7jlog( "FBLog:onLogin:"+arr[0]  );
        logger.logEvent("login", parameters);
    }

    @Override
    public void onLevelUp(String psLevel) {
        // The parsed level is sent as the event's value to sum, not as a parameter.
        logger.logEvent( "fb_level", Integer.parseInt( psLevel ) );
    }

    @Override
    public void onReward(String[] sArr) {
        Bundle params = new Bundle();
        String changevalue = sArr[0];
        String curvalue = sArr[1];
        String why = sArr[2];

        String catalog="gold";
        // The catalog split works as in the other loggers: "gem_shop" becomes gem_add, gem_cu and
        // gem_why = "shop".
        int cpos = why.indexOf("_");
        if(cpos>0){
            catalog = why.substring(0, cpos);
            why = why.substring(cpos+1);
        }

        params.putString(catalog+"_add", changevalue);
        params.putString(catalog+"_cu", curvalue);
        params.putString(catalog+"_why", why);

        SDKWrapper.n7jlog( "FBLog:onReward"  );
        logger.logEvent("onReward", params);
    }

    @Override
    public void onEvent(String[] arg) {
        Bundle p = new Bundle();
        // A parse failure is swallowed, so the event is still logged with whatever keys were
        // copied before it.
        try {
            JSONObject jsonObject = new JSONObject(arg[1]);

            String key;
            Iterator keys = jsonObject.keys();
            while (keys.hasNext()) {
                key = keys.next().toString();

                p.putString(key, jsonObject.getString(key) );
            }
        }catch(Exception e){
        }

        String name = arg[0];
        switch( name ){
            // The numeric arguments are values to sum: 1 for a shown rewarded video and 4 for a
            // finished one.
            case "AD_RewardedVideo":
                logger.logEvent( "ad_show_reward", 1, p );
                break;
            case "AD_RewardedVideo_OK":
                logger.logEvent( "ad_show_rewardsuccess", 4, p );
                break;
            case "FristUI2":
                logger.logEvent("initializeAsync", 1);
                break;
            case "FristUI3":
                logger.logEvent("loadAssets", 1);
                break;
            case "FristUI4":
                // This one input produces two events.
                logger.logEvent("loadComplete", 1 );
                logger.logEvent("LoginUI", 1 );
                break;
            case "FristUI5":
                logger.logEvent("getData", 1);
                break;
            case "FristUI6":
                logger.logEvent("getDataSuccess", 1);
                break;
            case "guide":
                // The parameter value is appended to the event name, so {"guide":"3"} logs
                // "guide3" with value 1.
                logger.logEvent( "guide" + p.get( "guide" ),  1);
                break;
            case "share":
                logger.logEvent( "share" + p.get( "id" ),  1 );
                break;
            default:
                // Any other name is logged unchanged with every parsed parameter.
                logger.logEvent(arg[0], p);
                break;
        }
    }

    @Override
    public void onItemUse(String[] arg) {
        Bundle params = new Bundle();
        String psItemId = arg[0];
        String psAfterItemNum = arg[1];
        String why = arg[2];
        params.putString( "item_id", psItemId );
        params.putInt( "use_num", 1 );
        params.putString( "item_count", psAfterItemNum );
        params.putString( "why", why );

        SDKWrapper.n7jlog( "FBLog:onItemUse" );
        logger.logEvent("onItemUse", 1, params);
    }

    @Override
    public void onMissionBegin( String[] param ) {
        SDKWrapper.n7jlog( "FBLog:stage" + param[0] );
        // The mission id becomes part of the event name, so "12" logs "stage12".
        logger.logEvent( "stage" + param[0] );
    }

    @Override
    public void onMissionCompleted( String[] param ) {
        SDKWrapper.n7jlog( "FBLog:cplstage" + param[0] );
        logger.logEvent( "cplstage" + param[0], 1 );
    }

    @Override
    public void onMissionFailed(String[] param) {
        Bundle params = new Bundle();
        // param[1] is sent whole, without the underscore split that AFLog and GALog apply.
        params.putString("why", param[1] );

        SDKWrapper.n7jlog( "FBLog:failedstage" + param[0] );
        logger.logEvent( "failedstage" + param[0] , 1, params );
    }

    @Override
    public void onChargeRequest(String[] arg) {
    }

    @Override
    public void onChargeSuccess(JLog.PAY_DATA o) {
        // The event is sent only while a pending order id is set, and the price is the value to
        // sum.
        if (o.hasOrder()) {
            Bundle bdl = new Bundle();
            bdl.putString("fb_currency",
                    "USD");
            bdl.putString("fb_content_type", "In-game purchase");
            bdl.putString("fb_content", o.cpoint);

            SDKWrapper.n7jlog( "FBLog:pay:" + o.cpoint  );
            logger.logEvent("pay",
                    o.price,
                    bdl);
        }

    }

    @Override
    public void onPurchase(String[] arg) {
        String psItemId = arg[0];
        // The result is not kept, but a non-integer amount throws NumberFormatException here and
        // nothing is logged.
        Integer.parseInt(arg[1]);

        String catalog="gold";
        // Splits at the first colon: "gem:shop" gives currency_type "gem" and why "shop". Without
        // a colon, or with the colon first, the catalog stays "gold".
        int cpos = psItemId.indexOf(':');
        if(cpos>0){
            catalog = psItemId.substring(0, cpos);
            psItemId = psItemId.substring(cpos+1);
        }

        Bundle params = new Bundle();
        params.putString( "amount", arg[1] );
        params.putString( "currency_type", catalog );
        params.putString( "why", psItemId );

        SDKWrapper.n7jlog( "FBLog:onItemPurchase"  );
        logger.logEvent( "onItemPurchase", 1, params );
    }
}
