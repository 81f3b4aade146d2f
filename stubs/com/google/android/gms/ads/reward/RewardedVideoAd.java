// Stand-in for Google Mobile Ads' RewardedVideoAd: loads when the request can be served, and
// plays a loaded ad through at once: opened, started, completed, rewarded, closed.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Unlike the SDK, loadAd reports to the listener before it returns, and show plays no video. It
 * fires opened, started, completed, rewarded and closed in a row, at once.
 */
public class RewardedVideoAd {
    private static final String TAG = "RewardedVideoAd";

    private final Context context;
    private RewardedVideoAdListener listener;
    private String loadedUnitId;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        Log.i(TAG, "loadAd:" + adUnitId);
        int error = request.errorFor(context, adUnitId);
        loadedUnitId = error == 0 ? adUnitId : null;
        if (listener == null) {
            return;
        }
        if (error == 0) {
            listener.onRewardedVideoAdLoaded();
        } else {
            listener.onRewardedVideoAdFailedToLoad(error);
        }
    }

    public boolean isLoaded() {
        return loadedUnitId != null;
    }

    public void show() {
        if (!isLoaded()) {
            Log.i(TAG, "show:not loaded");
            return;
        }
        final String unitId = loadedUnitId;
        loadedUnitId = null;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new RewardItem() {
            @Override
            public String toString() {
                return "reward:" + unitId;
            }
        });
        listener.onRewardedVideoAdClosed();
    }

    public void resume(Context context) {
        Log.i(TAG, "resume");
    }

    public void pause(Context context) {
        Log.i(TAG, "pause");
    }

    public void destroy(Context context) {
        Log.i(TAG, "destroy");
        listener = null;
        loadedUnitId = null;
    }
}
