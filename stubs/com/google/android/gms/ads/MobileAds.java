// Stand-in for Google Mobile Ads' MobileAds: records the app id and hands out the rewarded ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static final String TAG = "MobileAds";

    public static void initialize(Context context, String applicationCode) {
        Log.i(TAG, "initialize:" + applicationCode);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }
}
