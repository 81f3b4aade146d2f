/*
 * Checks that one launch of AppActivity sets up the whole app. It covers the application class and
 * its static instance, the init lines each platform, the ad module and every analytics backend log
 * under the SDKWrapper tag, and a hidden banner as the last content child. It also checks that
 * n7calltojs reaches the script engine with its message quoted.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsEverySdk() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        assertTrue(activity.getApplication() instanceof DDApplication);
        assertSame(activity.getApplication(), DDApplication.getInstance());

        List<String> log = Logs.of("SDKWrapper");
        assertTrue(log.contains("channel:googleplay"));
        assertTrue(log.contains("facebook.onCreate"));
        assertTrue(log.contains("JGooglePlay:onCreate"));
        assertTrue(log.contains("JGoogle::__initPay:Success"));
        assertTrue(log.contains("TDLog:init:td-app-id-placeholder,googleplay"));
        assertTrue(log.contains("FBLog:init"));
        assertTrue(log.contains("GALog:init"));
        assertTrue(log.contains("AFLog:init"));

        ViewGroup content = activity.findViewById(android.R.id.content);
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof AdView);
        assertEquals(View.GONE, banner.getVisibility());

        SDKWrapper.n7calltojs("n7test.echo", "a\"b");
        List<String> scripts = Logs.scripts();
        // quote turns a"b into "a\"b", so the embedded quote cannot end the string literal early.
        assertEquals("n7test.echo(\"a\\\"b\")", scripts.get(scripts.size() - 1));
    }
}
