// Stand-in for the Facebook SDK's AppEventsLogger: logs each app event with its value and parameters.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        Log.i(TAG, "newLogger:" + (context == null ? null : context.getPackageName()));
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        log(eventName, null, null);
    }

    public void logEvent(String eventName, double valueToSum) {
        log(eventName, valueToSum, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        log(eventName, null, parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        log(eventName, valueToSum, parameters);
    }

    /**
     * Events only go to the Android log here, whereas the Facebook SDK sends them to Facebook.
     */
    private void log(String eventName, Double valueToSum, Bundle parameters) {
        Log.i(TAG, "logEvent:" + eventName + "," + valueToSum + "," + parameters);
    }
}
