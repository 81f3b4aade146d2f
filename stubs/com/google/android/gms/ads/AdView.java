// Stand-in for Google Mobile Ads' banner view: a plain view that loads (or fails) and reports to
// its listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * A plain View that shows nothing, unlike the SDK's banner. loadAd checks only the unit id and the
 * network, then posts onAdLoaded or onAdFailedToLoad to the main looper. resume and pause only
 * log.
 */
public class AdView extends View {
    private static final String TAG = "AdView";

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, "loadAd:" + adUnitId + ":" + adSize);
        final int error = request.errorFor(getContext(), adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (error == 0) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }

    public void resume() {
        Log.i(TAG, "resume:" + adUnitId);
    }

    public void pause() {
        Log.i(TAG, "pause:" + adUnitId);
    }

    public void destroy() {
        Log.i(TAG, "destroy:" + adUnitId);
        adListener = null;
    }
}
