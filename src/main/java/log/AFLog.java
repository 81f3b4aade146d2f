/*
 * Forwards game analytics calls to the AppsFlyer SDK. JLog hands each method a string array split
 * from one game call. The methods map those positional fields onto AppsFlyer event names and value
 * maps, and most send them through __Event, which writes the event name to the log first. init
 * stores the Context that every trackEvent call needs and starts tracking, so it must run before
 * any event method. The only state shared between calls is mb_start_tm, which is set when a
 * mission begins and read when it completes or fails.
 */
package log;

import android.content.Context;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.note7g.dd.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.cocos2dx.javascript.DDApplication;
import org.cocos2dx.javascript.SDKWrapper;
import org.json.JSONObject;

public class AFLog implements LogBase {
    private Context context = null;
    /**
     * Any exception from init is caught and logged, so the object is still built and JLog still
     * adds it to its list.
     */
    public AFLog(Context context, String licenseKey) {
        try {
            init(context, "");
        }
        catch(Exception e) {
            SDKWrapper.n7jlog( "AFLog:init:error:" + e.getMessage() );
        }
    }

    @Override
    public void init(Context context, String licenseKey) {
        this.context = context;

        // The dev key is read from a string resource; the licenseKey parameter is not read.
        String af_devkey = context.getResources().getString(R.string.AF_DEV_KEY);

        final DDApplication apl = DDApplication.getInstance();

        // All four callbacks are empty, so conversion and attribution results reach this listener
        // and are dropped.
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> map) {
            }

            @Override
            public void onInstallConversionFailure(String s) {
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
            }

            @Override
            public void onAttributionFailure(String s) {
            }
        };

        // The listener is registered before startTracking is called with the application instance
        // from DDApplication.
        AppsFlyerLib.getInstance().registerConversionListener(context, conversionListener);
        AppsFlyerLib.getInstance().startTracking(apl, af_devkey);
        SDKWrapper.n7jlog( "AFLog:init"  );
    }

    /**
     * Epoch milliseconds of the latest onMissionBegin, reported as start_time by
     * onMissionCompleted and onMissionFailed. It is 0 until a mission begins, and each new begin
     * overwrites it.
     */
    private long mb_start_tm = 0;



    private void __Event(String event_name, Map<String, Object> event_values){
        SDKWrapper.n7jlog( "AFLog:Event:"+event_name  );
        AppsFlyerLib.getInstance().trackEvent(this.context, event_name, event_values);
    }

    @Override
    public void onLogin(String[] arr) {
        // Only sets the customer user id from the first field; no event is sent.
        AppsFlyerLib.getInstance().setCustomerUserId(arr[0]);

    }

    @Override
    public void onLevelUp(String psLevel) {
        Map<String, Object> event_values = new HashMap<String, Object>();
        // psLevel must be a decimal integer, otherwise Integer.parseInt throws
        // NumberFormatException and nothing is tracked; the score is always 1.
        event_values.put(AFInAppEventParameterName.LEVEL, Integer.parseInt(psLevel));
        event_values.put(AFInAppEventParameterName.SCORE, 1);
        AppsFlyerLib.getInstance().trackEvent(context, AFInAppEventType.LEVEL_ACHIEVED, event_values);
    }

    @Override
    public void onReward(String[] sArr) {
        String changevalue = sArr[0];
        String curvalue = sArr[1];
        String why = sArr[2];

        String catalog="gold";
        // Splits why at its first underscore when that underscore is not the first character.
        // "gem_shop" gives catalog "gem" and why "shop", so the keys are gem_add, gem_cu and
        // gem_why. "shop" or "_shop" keeps catalog "gold" and the whole text.
        int cpos = why.indexOf("_");
        if(cpos>0){
            catalog = why.substring(0, cpos);
            why = why.substring(cpos+1);
        }
        
        Map<String, Object> map = new HashMap();
        map.put(catalog + "_add", changevalue);
        map.put(catalog + "_cu", curvalue);
        map.put(catalog + "_why", why);

        __Event("Reward", map);
    }

    /**
     * Drops the first character of the value's text when it is longer than one character: "a12"
     * gives "12", "5" stays "5", and null gives an empty string.
     */
    private static String stripFirst(Object arg){
        String ss = "";
        if(arg != null){
            ss = arg.toString();
            if(ss.length()>1){
                ss = ss.substring(1);
            }
        }
        return ss;
    }

    @Override
    public void onEvent(String[] arg) {
        String name = arg[0];
        Map<String, Object> p = new HashMap<String, Object>();
        // arg[1] must be a JSON object, and every value is read as a string. If it does not parse,
        // the method returns and no event is sent.
        try{
            JSONObject jsonObject = new JSONObject(arg[1]);

            String key;
            Iterator keys = jsonObject.keys();
            while (keys.hasNext()) {
                key = keys.next().toString();
                p.put(key, jsonObject.getString(key) );
            }
        }catch(Exception e){
            return;
        }

        Map<String, Object> event_values = new HashMap<String, Object>();

        // Every branch needs the exact name except the balance branch, which matches any name
        // containing "balance", such as "mission_balance_2".
        if( name.equals( "guide" ) ){
            Object val = p.get("guide");
            if(val != null) {
                event_values.put("id", val.toString());
            }
            __Event("Guide", event_values);
        }else
        if( name.equals( "LoginOk" ) ){
            //nothing param
            __Event( "loginok" , event_values );
        }else
        if( name.indexOf("balance") >= 0 ){
            // Each value except goals_str has its first character removed, so a mid of "x7" gives
            // mission_id "battle_7".
            event_values.put("mission_id", "battle_" + stripFirst(p.get("mid")));
            event_values.put("score", stripFirst(p.get("score")));
            event_values.put("star", stripFirst(p.get("star")));
            event_values.put("move", stripFirst(p.get("move")));
            event_values.put("allmove", stripFirst(p.get("allmove")));
            event_values.put("goal", p.get("goals_str").toString());
            event_values.put("buy5step", stripFirst(p.get("buy5stp")));

            __Event("mission_balance", event_values);
        }else
        if(name.equals("championship")){
            event_values.put("star", stripFirst(p.get("star")));
            event_values.put("stage", stripFirst(p.get("stage")));
            event_values.put("rank", stripFirst(p.get("rank")));
            __Event("championship", event_values);
        }else
        if(name.equals("assault")){
            event_values.put("stage", stripFirst(p.get("stage")));
            __Event("assault", event_values);
        }else
		if(name.equals("onAddItem")){
            event_values.put("name", p.get("name").toString());
            event_values.put("why", p.get("why").toString());
            event_values.put("item_num", p.get("cu").toString());
            event_values.put("add_num", p.get("chg").toString());
            __Event("onAddItem", event_values);
        }else
        if(name.equals("logout")){
            __Event("logout", event_values);
        }
        else{//forward every parameter under a generic event
            // The game's event name travels as event_name, and every parsed JSON value is copied
            // as a string under its own key.
            event_values.put("event_name", name);

            Set<Map.Entry<String, Object>> set = p.entrySet();
            Iterator<Map.Entry<String, Object>> it = set.iterator();
            Map.Entry<String, Object> entry;
            while (it.hasNext()) {
                entry = it.next();
                event_values.put(entry.getKey(), entry.getValue().toString() );
            }

            __Event("Event", event_values);
        }
    }

    @Override
    public void onItemUse(String[] arg) {
        String psItemId = arg[0];
        String psAfterItemNum = arg[1];
        String psQuest = arg[2];

        Map<String, Object> map = new HashMap();
        map.put("use_item_name", psItemId);
        map.put("use_num", 1);
        map.put("item_num", psAfterItemNum);
        map.put("mission_id", psQuest);

        __Event("ItemUse", map);
    }

    @Override
    public void onMissionBegin(String[] param) {
        Map<String, Object> event_values = new HashMap<String, Object>();
        event_values.put("statu", "Begin");
        event_values.put("name", param[0]);
        // param[1] packs two counts joined by the letter a, so "3a2" gives heart "3" and cross
        // "2".
        String[] mm = param[1].split("a");
        event_values.put("heart", mm[0]);
        event_values.put("cross", mm[1]);

        mb_start_tm = System.currentTimeMillis();
        __Event("Mission", event_values);
    }

    @Override
    public void onMissionCompleted(String[] param) {
        Map<String, Object> event_values = new HashMap<String, Object>();
        event_values.put("statu", "Completed");
        event_values.put("name", param[0]);
        event_values.put("add_status", param[1]);
        // start_time is the latest onMissionBegin time, or 0 if none ran.
        event_values.put("start_time", mb_start_tm);
        event_values.put("end_time", System.currentTimeMillis());

        __Event("Mission", event_values);
    }

    @Override
    public void onMissionFailed(String[] param) {
        Map<String, Object> event_values = new HashMap<String, Object>();
        event_values.put("statu", "Failed");
        event_values.put("name", param[0]);
        event_values.put("start_time", mb_start_tm);
        event_values.put("end_time", System.currentTimeMillis());

        // param[1] is split on underscores: "timeout_2_buy" gives why "timeout", add_status "2"
        // and goal "buy". With only two parts the goal is empty, and fewer than two parts throws.
        String[] ds = param[1].split("_");
        event_values.put("why", ds[0]);
        event_values.put("add_status", ds[1]);
        event_values.put("goal", ds.length>2?ds[2]:"");

        __Event("Mission", event_values);
    }

    @Override
    public void onChargeSuccess(JLog.PAY_DATA o) {
        // hasOrder is false after JLog clears the pending payment, or when the order id has at
        // most one character; in either case no purchase is tracked.
        if( !o.hasOrder() ){
            return;
        }

        Map<String, Object> af_iap_map = new HashMap();

        af_iap_map.put(AFInAppEventParameterName.REVENUE, o.price);
        // With cpoint "pack1" and pf "gp", the content type is "pack1.gp"; revenue is the float
        // price and the currency is fixed to USD.
        af_iap_map.put(AFInAppEventParameterName.CONTENT_TYPE, o.cpoint + "." + o.pf);
        af_iap_map.put(AFInAppEventParameterName.CONTENT_ID, o.orderid);
        af_iap_map.put(AFInAppEventParameterName.CURRENCY, "USD");

        AppsFlyerLib.getInstance().trackEvent(context, AFInAppEventType.PURCHASE, af_iap_map);
    }

    /**
     * Charge requests and item purchases send nothing to AppsFlyer.
     */
    @Override
    public void onChargeRequest(String[] arr) {
    }

    @Override
    public void onPurchase(String[] arr) {
    }
}
