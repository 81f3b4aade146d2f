/*
 * Runs AdMob ads for the bridge. The constructor initializes the SDK with IDs read from string
 * resources, adds a hidden banner pinned to the bottom of the screen and starts loading a rewarded
 * video. SDK listener methods report start, completion and load failures through the callback. A
 * closed ad starts a fresh load, and a failed load retries after a 30-second delay on a
 * main-thread handler. Calls that touch views or show an ad are posted to the UI thread. The
 * context must be an Activity, and showIntersitialAd only logs.
 */
package ad.intf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.note7g.dd.R;

import org.cocos2dx.javascript.SDKWrapper;

public class AdMob implements n7ad_interface, RewardedVideoAdListener {

    /**
     * When true, both load methods use the ad unit IDs written in the code instead of the IDs from
     * resources.
     */
    private static boolean istest = false;
    private RewardedVideoAd mRewardedVideoAd;
    private AdView mAdView;
    /**
     * Banner height in dp. It is used both for the AdSize and for the pixel offset in
     * loadBannerAd.
     */
    private int BANNER_HEIGHT = 50;
    /**
     * Wait before retrying a failed rewarded load: 30000 ms, which is 30 s.
     */
    private int RELOAD_DELAY_MS = 30000;
    /**
     * Bound to the main looper, so retries run on the main thread. onDestroy clears its queue.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private String admob_rewarded_id;
    private String admob_banner_id;
    private Context context;
    private n7ad_callback callback;


    public AdMob(Context ctx, n7ad_callback cb) {
        context = ctx;
        callback = cb;
        SDKWrapper.n7jlog("admob:inited:"+istest);
        Resources res = ctx.getResources();
        // If any resource lookup or SDK call throws, the constructor logs the error and returns
        // early. No banner is created, no load starts, and mAdView stays null. Every later method
        // therefore null-checks.
        try{
            //init
            MobileAds.initialize(ctx, res.getString(R.string.admob_app_id));
            admob_rewarded_id = res.getString(R.string.admob_rewarded_id);
            admob_banner_id = res.getString(R.string.admob_banner_id);
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(ctx);
            mRewardedVideoAd.setRewardedVideoAdListener(this);
        } catch(Exception e) {
            SDKWrapper.n7jlog("admob init error:"+e.getMessage());
            return;
        }

        // Both loads need the IDs read above, so they run only after the try block succeeds.
        loadBannerAd();
        loadRewardedVideoAd();
    }

    private void loadBannerAd() {
        mAdView = new AdView(context);
        // FULL_WIDTH spans the screen width, and the height is the 50 dp from BANNER_HEIGHT.
        mAdView.setAdSize(new AdSize(AdSize.FULL_WIDTH, this.BANNER_HEIGHT));

        String admob_banner_id_test = "ca-app-pub-3940256099942544/6300978111";
        String mid = istest ? admob_banner_id_test : admob_banner_id;
        mAdView.setAdUnitId(mid);
        AdRequest adReq = new AdRequest.Builder().build();
        mAdView.loadAd(adReq);
        mAdView.setAdListener(new AdListener(){
            public void onAdLoaded() {
                SDKWrapper.n7jlog("admob banner onAdLoaded");
            }
            public void onAdFailedToLoad(int status) {
                SDKWrapper.n7jlog("admob banner onAdFailedToLoad:"+status);
            }
            public void onAdOpened() {
                SDKWrapper.n7jlog("admob banner onAdOpened");
            }
            public void onAdClicked() {
                SDKWrapper.n7jlog("admob banner onAdClicked");
            }
            public void onAdLeftApplication() {
                SDKWrapper.n7jlog("admob banner onAdLeftApplication");
            }

            public void onAdClosed() {
                SDKWrapper.n7jlog("admob banner onAdClosed");
            }
        });

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Throws ClassCastException if the context given to the constructor is not an Activity.
        Activity activity = (Activity)context;


        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Places the banner at the bottom: its height is in dp, so on a display 1920 pixels tall
        // with density 3, Y = 1920 - 50 * 3 = 1770.
        int heightresult = displaymetrics.heightPixels - (int)(BANNER_HEIGHT * displaymetrics.density);
        mAdView.setY(heightresult);
        // Starts hidden, and only shBanners(true) makes it visible. shBanners changes visibility
        // only and never reloads the banner.
        mAdView.setVisibility(View.GONE);
        // addContentView layers the banner over the activity's existing content instead of
        // replacing it.
        activity.addContentView(mAdView, rlp);
    }

    private void loadRewardedVideoAd() {
        String admob_rewarded_id_test = "ca-app-pub-3940256099942544/5224354917";
        String mid = istest ? admob_rewarded_id_test : admob_rewarded_id;
        SDKWrapper.n7jlog("admob:loadRewardedVideoAd:"+mid);
        // Keeps a reload triggered by a listener callback harmless if the SDK instance was never
        // obtained.
        if(mRewardedVideoAd != null) {
            mRewardedVideoAd.loadAd(mid, new AdRequest.Builder().build());
        }
    }

    @Override
    public void showIntersitialAd() {
        SDKWrapper.n7jlog("admob:showIntersitialAd");
    }

    @Override
    public void shBanners(final boolean show) {
        SDKWrapper.n7jlog("admob:showBanners:"+show);
        Activity activity = (Activity)context;
        // Views must be changed on the UI thread, and this may be called from another thread, so
        // the change is posted.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if(mAdView != null) {
                    mAdView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void showRewardAd() {
        SDKWrapper.n7jlog("admob:showRewardAd");
        Activity activity = (Activity)context;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // A request made before the ad finishes loading gets an error callback.
                if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                } else {
                    callback.adsError("admob:notloaded");
                }
            }
        });
    }

    @Override
    public int[] canAdVideo() {
        // isLoaded is read directly on the caller's thread here, whereas showRewardAd posts its
        // check to the UI thread.
        return new int[]{
            0, /* interstial */
            (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded())?1:0
        };
    }

    @Override
    public void onResume() {
        if(mRewardedVideoAd != null)
            mRewardedVideoAd.resume(context);
        if(mAdView != null)
            mAdView.resume();
    }
    @Override
    public void onPause() {
        if(mRewardedVideoAd != null)
            mRewardedVideoAd.pause(context);
        if(mAdView != null)
            mAdView.pause();
    }
    public void onDestroy() {
        // Drops any pending 30-second retry before teardown, so no load runs against a destroyed
        // ad.
        handler.removeCallbacksAndMessages(null);
        if(mRewardedVideoAd != null)
            mRewardedVideoAd.destroy(context);
        if(mAdView != null)
            mAdView.destroy();
    }
    @Override
    public void onRewardedVideoAdLoaded() {
        SDKWrapper.n7jlog("admob:onRewardedVideoAdLoaded");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        SDKWrapper.n7jlog("admob:onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoStarted() {
        SDKWrapper.n7jlog("admob:onRewardedVideoStarted");
        // Start is reported with an empty message, so JavaScript receives n7ads.onstart with "".
        callback.adsStart("");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        SDKWrapper.n7jlog("admob:onRewardedVideoAdClosed");
        // Each close starts loading the next ad, so index 1 of canAdVideo reads 0 until that load
        // succeeds.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // The reward is only logged. JavaScript learns of completion through
        // onRewardedVideoCompleted instead.
        SDKWrapper.n7jlog("admob:onRewarded:"+ reward);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        SDKWrapper.n7jlog("admob:onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        SDKWrapper.n7jlog("admob:onRewardedVideoAdFailedToLoad");
        // The error code is appended to the message, so code 3 gives "admob:failed:3". Each failed
        // retry schedules another, so while loads keep failing JavaScript gets an error every 30
        // s.
        callback.adsError("admob:failed:"+errorCode);
        // Tries again later, so that an ad that failed to load (e.g. offline) becomes available.
        handler.postDelayed(new Runnable() {
            public void run() {
                loadRewardedVideoAd();
            }
        }, RELOAD_DELAY_MS);
    }

    @Override
    public void onRewardedVideoCompleted() {
        SDKWrapper.n7jlog("admob:onRewardedVideoCompleted");
        // Completion is reported with an empty message and reaches JavaScript as n7ads.onfinish.
        callback.adsFinish("");
    }


}
