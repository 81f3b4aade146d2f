/*
 * Fans each game analytics call out to every registered logger. vinit builds the static list, and
 * each public method then splits the game's "!"-separated string into fields and calls the same
 * method on every logger in list order. A charge request stores its fields in the shared payData.
 * The next charge success hands payData to every logger and then clears it, so a request must come
 * before its success.
 */
package log;

import android.content.Context;
import android.os.Build;

import java.util.LinkedList;

import org.cocos2dx.javascript.SDKWrapper;
import org.json.JSONException;
import org.json.JSONObject;

public class JLog {
    /**
     * split treats this as a regular expression, in which "!" matches itself. Trailing empty
     * fields are dropped, so "a!b!" gives two fields.
     */
    private static final String SEPARATOR = "!";

    /**
     * Shared by all methods; each vinit call appends another set of loggers.
     */
    private static LinkedList<LogBase> logs = new LinkedList<>();

    public static void vinit(Context ctx, JSONObject obj){
        // One try covers all four additions, so an exception stops the ones after it. The count
        // logged below shows how many were added.
        try {
            logs.add(new TDLog(ctx,  obj.getString("td")));

            logs.add(new FBLog(ctx,  obj.has("fblog")? obj.getString("fblog"): ""));

            logs.add(new GALog(ctx,  obj.has("galog")? obj.getString("galog"): ""));

            logs.add(new AFLog(ctx,  obj.has("aflog")? obj.getString("aflog"): ""));
        }catch(Exception e){
        }

        SDKWrapper.n7jlog( "JLog:vinit:" + logs.size()  );
    }

    public static void onLogin(String s){
        if( s==null ){
            SDKWrapper.n7jlog("error:TDLog:onLogin Missing parameters str = null" );
            return;
        }
        String[] arr = s.split(SEPARATOR);

        // An exception thrown by one logger leaves the loggers after it uncalled.
        for (LogBase x : logs) {
            x.onLogin(arr);
        }
    }

    public static void onLevelUp(String s) {
        SDKWrapper.n7jlog( "TDLog:onLevelUp" +s );

        for (LogBase x : logs) {
            x.onLevelUp(s);
        }
    }

    /*
    * val
    * curval
    * why, optionally prefixed by a catalog: "gold_sold"
    * */
    public static void onReward(String str) {
        SDKWrapper.n7jlog( "TDLog:onReward" +str );
        String arr[] = str.split(SEPARATOR);

        for (LogBase x : logs) {
            x.onReward(arr);
        }
    }

    public static void onEvent(String str) throws JSONException {
        SDKWrapper.n7jlog( "TDLog:onEvent"  + str);
        String[] arg = str.split(SEPARATOR);

        // A string without "!" gives one field, so no logger is called; "guide" on its own is
        // ignored.
        if(arg!=null && arg.length<2 ){
            return;
        }

        for (LogBase x : logs) {
            x.onEvent(arg);
        }
    }

    public static void onItemUse(String str) {
        SDKWrapper.n7jlog( "TDLog:onItemUse" +str );
        String[] arr = str.split(SEPARATOR);

        for (LogBase x : logs) {
            x.onItemUse(arr);
        }
    }

    public static void onPurchase(String str) {
        SDKWrapper.n7jlog( "TDLog:onPurchase" +str );
        String[] arr = str.split(SEPARATOR);

        for (LogBase x : logs) {
            x.onPurchase(arr);
        }
    }

    public static void onMissionBegin(String str) {
        SDKWrapper.n7jlog( "TDLog:onMissionBegin" +str );
        String[] arr = str.split(SEPARATOR);

        for (LogBase x : logs) {
            x.onMissionBegin(arr);
        }
    }

    public static void onMissionCompleted(String str) {
        SDKWrapper.n7jlog( "TDLog:onMissionCompleted" +str );
        String[] arr = str.split(SEPARATOR);

        for (LogBase x : logs) {
            x.onMissionCompleted(arr);
        }
    }

    public static void onMissionFailed(String str) {
        SDKWrapper.n7jlog( "TDLog:onMissionFailed" +str );
        String[] arr = str.split(SEPARATOR);

        for (LogBase x : logs) {
            x.onMissionFailed(arr);
        }
    }

    /**
     * Holds the fields of the most recent charge request until the next charge success clears its
     * order id.
     */
    private static PAY_DATA payData = new PAY_DATA();

    public static void onChargeRequest(String str) {
        SDKWrapper.n7jlog( "TDLog:onChargeRequest" +str );
        String[] arr = str.split(SEPARATOR);
        // "ord9!pack1!500!4.99!gp" sets orderid "ord9", cpoint "pack1", cu_gold 500, price 4.99
        // and pf "gp". Fewer than five fields, or a non-numeric amount, throws before any logger
        // runs.
        payData.set(arr);

        for (LogBase x : logs) {
            x.onChargeRequest(arr);
        }
    }

    /**
     * payway is only written to the log.
     */
    public static void onChargeSuccess(String payway) {
        SDKWrapper.n7jlog( "TDLog:onChargeSuccess" +payway );

        for (LogBase x : logs) {
            x.onChargeSuccess(payData);
        }

        // Only orderid is reset, so hasOrder turns false while the other fields keep their last
        // values.
        payData.clean();
    }

    public static String dump(){
        // Joins four device fields with "|": model, SDK level, release name and manufacturer; an
        // API 33 device gives its model, then 33, then its release name and maker.
        return Build.MODEL + "|" + Build.VERSION.SDK_INT + "|" + Build.VERSION.RELEASE
                + "|" + Build.MANUFACTURER;
    }
	
    public static class PAY_DATA{
        String cpoint;
        int cu_gold;
        String pf;
        float price;

        String orderid;
        public PAY_DATA(){
            orderid = "";
        }
        void set(String[] arr){
            orderid = arr[0];
            cpoint = arr[1];
            cu_gold = Integer.parseInt( arr[2] );
            price = Float.parseFloat( arr[3] );
            pf= arr[4];
        }
        void clean(){
            orderid = "";
        }

        boolean hasOrder(){
            // An order id of one character or fewer counts as no order.
            return orderid.length() > 1;
        }
    };
}
