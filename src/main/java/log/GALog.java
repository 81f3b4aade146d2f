/*
 * Forwards the game analytics calls to Firebase Analytics. The constructor obtains the
 * FirebaseAnalytics instance that every method uses, and init does nothing, so all setup happens
 * at construction. Several different calls share the select_content event name and differ only in
 * their Bundle keys. Mission calls map to level_start, level_up and level_end.
 */
package log;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;

import org.cocos2dx.javascript.SDKWrapper;
import org.json.JSONObject;

public class GALog implements LogBase {
    private FirebaseAnalytics mFirebaseAnalytics;
    private Context context = null;

    public GALog(Context context, String licenseKey) {
        try{
            // Any exception is caught and logged, and mFirebaseAnalytics then stays null.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            SDKWrapper.n7jlog("GALog:init" );
        }catch(Exception e) {
            SDKWrapper.n7jlog( "GALog:init:error:" + e.getMessage() );
        }
    }

    @Override
    public void init(Context context, String licenseKey) {
    }

    @Override
    public void onLogin(String[] params) {
        String pid = params[0];

        // Missing fields fall back to the nickname "name" and the level "1", so only the player id
        // is required.
        String nkname = params.length>1? params[1]: "name";
        String level = params.length>2? params[2]: "1";

        mFirebaseAnalytics.setUserId(pid);
        mFirebaseAnalytics.setUserProperty("nkname", nkname);

        Bundle bundle = new Bundle();
        bundle.putString("level", level);

        mFirebaseAnalytics.logEvent("login", bundle);

        SDKWrapper.n7jlog( "GALog:onLogin:" + nkname  );
    }

    @Override
    public void onLevelUp(String psLevel) {
        Bundle params = new Bundle();
        // The level is sent as a string under select_content, not as a level event.
        params.putString("level", psLevel );

        mFirebaseAnalytics.logEvent("select_content", params);
    }

    @Override
    public void onReward(String[] sArr) {
        Bundle params = new Bundle();
        String changevalue = sArr[0];
        String curvalue = sArr[1];
        String why = sArr[2];

        String catalog="gold";
        // The catalog split works as in the other loggers: "gem_shop" gives gem_add, gem_cu and
        // gem_why = "shop".
        int cpos = why.indexOf("_");
        if(cpos>0){
            catalog = why.substring(0, cpos);
            why = why.substring(cpos+1);
        }

        params.putString(catalog + "_add", changevalue );
        params.putString(catalog + "_cu", curvalue );
        params.putString(catalog + "_why", why );

        mFirebaseAnalytics.logEvent("Reward", params);

        SDKWrapper.n7jlog( "GALog:onReward:" + why  );
    }

    @Override
    public void onEvent(String[] arg) {
        Bundle p = new Bundle();
        try {
            // A parse failure is swallowed and whatever was copied is still sent; the event name
            // in arg[0] is not included.
            JSONObject jsonObject = new JSONObject(arg[1]);

            String key;
            Iterator keys = jsonObject.keys();
            while (keys.hasNext()) {
                key = keys.next().toString();

                p.putString(key, jsonObject.getString(key) );
            }
        }catch(Exception e){
        }

        mFirebaseAnalytics.logEvent("select_content", p);
    }

    @Override
    public void onItemUse(String[] arg) {
        Bundle params = new Bundle();
        String itemid = arg[0];
        String psAfterItemNum = arg[1];
        String psQuest = arg[2];

        params.putString("item_id", itemid );
        params.putInt("use_num", 1 );
        // value carries the item count after use, and level carries the third field.
        params.putString("value", psAfterItemNum );
        params.putString("level", psQuest );

        mFirebaseAnalytics.logEvent("select_content" , params);

        SDKWrapper.n7jlog( "GALog:onItemUse:" + itemid  );
    }

    @Override
    public void onMissionBegin(String[] param){
        Bundle pm = new Bundle();
        pm.putString("mission_id", param[0]);
        mFirebaseAnalytics.logEvent("level_start", pm);

        SDKWrapper.n7jlog( "GALog:onMissionBegin:" + param[0]  );
    }

    @Override
    public void onMissionCompleted(String[] param) {
        Bundle pm = new Bundle();
        pm.putString("mission_id", param[0]);
        mFirebaseAnalytics.logEvent("level_up", pm);

        SDKWrapper.n7jlog( "GALog:onMissionCompleted:" + param[0]  );
    }

    @Override
    public void onMissionFailed(String[] param) {
        Bundle pm = new Bundle();
        pm.putString("mission_id", param[0]);
        // "timeout_2_buy" gives why "timeout", add_status "2" and goal "buy"; a two-part text
        // gives an empty goal.
        String[] ds = param[1].split("_");
        pm.putString("why", ds[0]);
        pm.putString("add_status", ds[1]);
        pm.putString("goal", ds.length>2?ds[2]:"");
        mFirebaseAnalytics.logEvent("level_end" , pm);

        SDKWrapper.n7jlog( "GALog:onMissionFailed:" + param[0]  );
    }

    @Override
    public void onChargeRequest(String[] arr) {
    }

    @Override
    public void onChargeSuccess(JLog.PAY_DATA o) {
        Bundle params = new Bundle();
        // The event is sent on every charge success, using whatever the pending payment holds; the
        // price keeps its float value.
        params.putFloat(FirebaseAnalytics.Param.PRICE, o.price);

        // With cpoint "pack1" and pf "gp", the currency name is "pack1.gp".
        params.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, o.cpoint + "." + o.pf);
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, o.orderid);
        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.EARN_VIRTUAL_CURRENCY, params);

        SDKWrapper.n7jlog( "GALog:onChargeSuccess:" + o.cpoint  );
    }

    @Override
    public void onPurchase(String[] arr) {
        String psItemId = arr[0];
        // arr[1] must be a decimal integer; it is sent as the price, while the value is fixed at
        // 1.
        int val = Integer.parseInt( arr[1] );

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, psItemId );
        params.putInt( FirebaseAnalytics.Param.VALUE, 1 );
        params.putInt(FirebaseAnalytics.Param.PRICE, val);

        mFirebaseAnalytics.logEvent("purchase", params);

        SDKWrapper.n7jlog( "GALog:onPurchase:" + psItemId  );
    }
}
