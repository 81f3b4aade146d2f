// Stand-in for the TalkingData game analytics SDK: logs each call with its values.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {
    private static final String TAG = "TalkingDataGA";

    public static void init(Context context, String appId, String channelId) {
        Log.i(TAG, "init:" + appId + "," + channelId);
    }

    public static void onEvent(String eventId, Map<String, String> eventData) {
        Log.i(TAG, "onEvent:" + eventId + "," + eventData);
    }
}
