/*
 * Robolectric tests that start AppActivity through its real launch path and then drive the ad
 * module through static N7Ad calls. Results are read in two places: the scripts logged for the
 * engine, and the lines logged under the RewardedVideoAd and AdView tags. A failed load is forced
 * by clearing the active network on the shadow ConnectivityManager. The main looper is then
 * advanced so that a queued retry can run.
 */
package ad;

import static org.cocos2dx.javascript.Logs.of;
import static org.cocos2dx.javascript.Logs.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * N7Ad as SDKWrapper starts it on AppActivity; script's replies are read where the engine gets them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * setup() runs create, start and resume, so each test begins after SDKWrapper.init and one
     * N7Ad resume.
     */
    private static ActivityController<AppActivity> start() {
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void rewardedAdPlaysThroughAndTheNextOneLoads() {
        start();

        N7Ad.canAdVideo();
        N7Ad.showRewardAd();
        N7Ad.canAdVideo();

        // The test expects canad to report 0,1 with a video loaded, and a show to give onstart
        // then onfinish with empty messages. It expects 0,1 again afterwards because a new video
        // was loaded.
        assertEquals(Arrays.asList("n7ads.canad(\"0,1\")", "n7ads.onstart(\"\")", "n7ads.onfinish(\"\")",
                "n7ads.canad(\"0,1\")"), scripts());
        // Two loads with the rewarded id are expected: one at launch and one after the shown ad
        // finished.
        assertEquals(2, Collections.frequency(of("RewardedVideoAd"), "loadAd:admob-rewarded-id-placeholder"));
    }

    @Test
    public void failedLoadReportsTheErrorAndNoVideoThenRetries() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the launch load fails with code 2, reported as admob:failed:2.
        // Showing then reports admob:notloaded, and canad reports 0,0.
        shadowOf(cm).setActiveNetworkInfo(null);
        start();

        N7Ad.showRewardAd();
        N7Ad.canAdVideo();
        shadowOf(cm).setActiveNetworkInfo(network);
        // Thirty seconds of main-looper time let a retry queued within that span run with the
        // network back, so the next canad reports 0,1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        N7Ad.canAdVideo();

        assertEquals(Arrays.asList("n7ads.onerror(\"admob:failed:2\")", "n7ads.onerror(\"admob:notloaded\")",
                "n7ads.canad(\"0,0\")", "n7ads.canad(\"0,1\")"), scripts());
    }

    @Test
    public void bannerShowsOnlyForOne() {
        ViewGroup content = start().get().findViewById(android.R.id.content);
        // The banner is expected as the last child of the content view.
        View banner = content.getChildAt(content.getChildCount() - 1);

        N7Ad.shBanners("1");
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Only the string 1 shows the banner, and "true" hides it.
        N7Ad.shBanners("true");
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialOnlyLogsAndLifecycleReachesBothAds() {
        ActivityController<AppActivity> controller = start();

        N7Ad.showIntersitialAd();
        // Launch already produced one resume, so the RewardedVideoAd log reads resume, pause,
        // resume, pause, destroy from index 1. Index 0 is an entry written before that resume.
        controller.pause().resume().pause().stop().destroy();

        assertTrue(of("SDKWrapper").contains("admob:showIntersitialAd"));
        // Showing an interstitial only writes a log line and sends no script to the engine.
        assertEquals(Collections.emptyList(), scripts());
        assertEquals(Arrays.asList("resume", "pause", "resume", "pause", "destroy"), of("RewardedVideoAd").subList(1, 6));
        assertTrue(of("AdView").containsAll(Arrays.asList("resume:admob-banner-id-placeholder",
                "pause:admob-banner-id-placeholder", "destroy:admob-banner-id-placeholder")));
    }
}
