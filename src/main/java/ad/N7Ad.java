/*
 * Static bridge between the game's JavaScript side and a single ad backend. vinit2 builds an AdMob
 * backend around the shared callback and keeps it in a static field. Every show, query and
 * lifecycle call is forwarded to that backend only after the field has been set, so calls made
 * before vinit2 do nothing. Events and query results return to JavaScript through
 * SDKWrapper.n7calltojs rather than as return values.
 */
package ad;

import ad.intf.AdMob;
import ad.intf.n7ad_callback;
import ad.intf.n7ad_interface;

import android.content.Context;

import org.cocos2dx.javascript.SDKWrapper;

public class N7Ad {

    /**
     * Null until vinit2 runs. A second vinit2 call replaces the backend without calling onDestroy
     * on the previous one.
     */
    private static n7ad_interface __interface;

    /**
     * Each backend event is logged and then forwarded with its message unchanged: start goes to
     * n7ads.onstart, finish to n7ads.onfinish, error to n7ads.onerror and click to n7ads.onclick.
     */
    private static n7ad_callback callback = new n7ad_callback() {
        @Override
        public void adsStart(String message){
            SDKWrapper.n7jlog("ads_start:"+message);
            SDKWrapper.n7calltojs("n7ads.onstart", message);
        }
        @Override
        public void adsFinish(String message){
            SDKWrapper.n7jlog("ads_finish:"+message);
            SDKWrapper.n7calltojs("n7ads.onfinish", message);
        }
        @Override
        public void adsError(String message){
            SDKWrapper.n7jlog("ads_error:"+message);
            SDKWrapper.n7calltojs("n7ads.onerror", message);
        }

        @Override
        public void adsClick(String message){
            SDKWrapper.n7jlog("ads_click:"+message);
            SDKWrapper.n7calltojs("n7ads.onclick", message);
        }
    };

    public static void vinit2(Context ctx){
        __interface = new AdMob(ctx, callback);
    }

    public static void showIntersitialAd() {
        if(__interface != null) {
            __interface.showIntersitialAd();
        }
    }
    public static void showRewardAd() {
        if(__interface != null) {
            __interface.showRewardAd();
        }
    }
    /**
     * Only the exact string "1" shows banners, and any other value hides them. A null argument
     * throws NullPointerException once a backend exists.
     */
    public static void shBanners(String show) {
        if(__interface != null) {
            __interface.shBanners(show.equals("1"));
        }
    }

    /**
     * Sends the backend's availability flags to JavaScript as n7ads.canad, interstitial then
     * reward, joined by ",": "0,1" while a rewarded ad is loaded.
     */
    public static void canAdVideo(){
        // Nothing is sent to JavaScript before initialization, so the JavaScript side gets no
        // reply at all.
        if(__interface != null) {
            int[] can = __interface.canAdVideo();
            SDKWrapper.n7calltojs("n7ads.canad", can[0] + "," + can[1]);
        }
    }

    public static void onResume() {
        // Unlike onPause and onDestroy, exceptions from the backend's resume are swallowed here
        // and never reach the caller.
        try {
            if (__interface != null) {
                __interface.onResume();
            }
        } catch (Exception ex) {
        }
    }
    public static void onPause() {
        if(__interface != null) {
            __interface.onPause();
        }
    }
    public static void onDestroy() {
        if(__interface != null) {
            __interface.onDestroy();
        }
    }


}
