// Stand-in for TalkingData's mission tracking: logs each call with its values.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAMission {
    private static final String TAG = "TDGAMission";

    public static void onBegin(String missionId) {
        Log.i(TAG, "onBegin:" + missionId);
    }

    public static void onCompleted(String missionId) {
        Log.i(TAG, "onCompleted:" + missionId);
    }

    public static void onFailed(String missionId, String cause) {
        Log.i(TAG, "onFailed:" + missionId + "," + cause);
    }
}
