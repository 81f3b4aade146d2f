// Stand-in for Firebase Analytics: logs each call with its values.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";

    public static class Param {
        public static final String PRICE = "price";
        public static final String VIRTUAL_CURRENCY_NAME = "virtual_currency_name";
        public static final String CURRENCY = "currency";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String ITEM_ID = "item_id";
        public static final String VALUE = "value";
    }

    public static class Event {
        public static final String EARN_VIRTUAL_CURRENCY = "earn_virtual_currency";
    }

    private FirebaseAnalytics(Context context) {
        Log.i(TAG, "getInstance:" + context.getPackageName());
    }

    /**
     * Builds a new object on every call, whereas Firebase returns one shared instance per app.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics(context);
    }

    public void setUserId(String id) {
        Log.i(TAG, "setUserId:" + id);
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "setUserProperty:" + name + "=" + value);
    }

    /**
     * Only writes the log and sends nothing.
     */
    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "logEvent:" + name + "," + params);
    }
}
