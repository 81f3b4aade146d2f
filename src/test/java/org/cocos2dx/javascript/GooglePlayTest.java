/*
 * Robolectric tests of JGooglePlay's static login, logout, pay and getProducts calls after a real
 * AppActivity launch. Setup logs out and clears the log so that no account or log line carries
 * over between tests. answer feeds the next Intent started for result back with a chosen result
 * code. IabHelper.setStorePays decides whether the billing helper completes purchases, and it is
 * turned off again after each test.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.Logs.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.trivialdrive.util.IabHelper;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * JGooglePlay as AppActivity starts it; each started Intent is answered the way Android does.
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayTest {
    private AppActivity app;
    private ShadowActivity activity;

    @Before
    public void start() {
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
        activity = shadowOf(app);
        // Logging out here means login starts with no remembered account, so its first call shows
        // the sign-in screen.
        JGooglePlay.logout("");
        ShadowLog.clear();
    }

    @After
    public void storeUnpaid() {
        // The payment switch is set through a static call, so it is put back to declining for the
        // next test.
        IabHelper.setStorePays(false);
    }

    private void answer(int expectedRequestCode, int resultCode, Intent data) {
        ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
        assertEquals(expectedRequestCode, started.requestCode);
        activity.receiveResult(started.intent, resultCode, data);
    }

    @Test
    public void loginShowsTheScreenOnceThenAnswersAtOnce() {
        JGooglePlay.login("");
        // Sign-in uses request code 10000. The reply lists id, token, display name and 1.
        answer(10000, Activity.RESULT_OK, new Intent().putExtra("id", "g1").putExtra("id_token", "t1")
                .putExtra("display_name", "Bo"));
        // With the account remembered, the second login replies the same line at once and starts
        // no screen.
        JGooglePlay.login("");

        assertNull(activity.getNextStartedActivityForResult());
        assertEquals(Arrays.asList("sdk_gp.logined(\"g1,t1,Bo,1\")", "sdk_gp.logined(\"g1,t1,Bo,1\")"), scripts());
    }

    @Test
    public void cancelledLoginReportsTheStatus() {
        JGooglePlay.login("");
        // A cancel is reported as 12501,SIGN_IN_CANCELLED.
        answer(10000, Activity.RESULT_CANCELED, null);

        assertEquals(Collections.singletonList("sdk_gp.onerror(\"12501,SIGN_IN_CANCELLED\")"), scripts());
    }

    @Test
    public void logoutForgetsTheAccount() {
        JGooglePlay.login("");
        answer(10000, Activity.RESULT_OK, new Intent().putExtra("id", "g2"));
        JGooglePlay.logout("");

        assertNull(GoogleSignIn.getLastSignedInAccount(app));
        // Index 1 is used because the login reply comes first.
        assertEquals("sdk_gp.logout(\"1\")", scripts().get(1));
    }

    @Test
    public void payWhenTheStorePaysConsumesAndReports() {
        IabHelper.setStorePays(true);
        // cPoint names the product and attach is echoed back. The purchase flow uses request code
        // 10001.
        JGooglePlay.pay("{\"cPoint\":\"gem100\",\"attach\":\"u7\"}");
        answer(10001, Activity.RESULT_OK, null);

        assertEquals(1, scripts().size());
        // payok carries 0, the product, a 36-character id, an order id of the form GPA followed by
        // digits, and the attach value.
        assertTrue(scripts().get(0).matches("sdk_gp\\.payok\\(\"0,gem100,[-0-9a-f]{36},GPA\\.\\d+,u7\"\\)"));
    }

    @Test
    public void unpaidAndBadParam() {
        JGooglePlay.pay("{\"cPoint\":\"gem100\",\"attach\":\"u7\"}");
        // With the store declining, RESULT_OK still gives -2 and the decline message. A missing
        // attach gives -1 with the JSON error text.
        answer(10001, Activity.RESULT_OK, null);
        JGooglePlay.pay("{\"cPoint\":\"gem100\"}");

        assertEquals(Arrays.asList("sdk_gp.onerror(\"-2,Payment declined for gem100\")",
                "sdk_gp.onerror(\"-1,No value for attach\")"), scripts());
    }

    @Test
    public void getProductsConsumesWhatIsStillOwned() throws Exception {
        IabHelper.setStorePays(true);
        // A separate IabHelper buys gem500 with payload u9, leaving a purchase the store still
        // holds when getProducts runs.
        IabHelper earlierRun = new IabHelper(app, "key");
        earlierRun.launchPurchaseFlow(app, "gem500", 7, (result, purchase) -> { }, "u9");
        earlierRun.handleActivityResult(7, Activity.RESULT_OK, null);

        JGooglePlay.getProducts();
        // Calling twice yields a single payok, so the held purchase is reported and consumed only
        // the first time.
        JGooglePlay.getProducts();

        assertEquals(1, scripts().size());
        assertTrue(scripts().get(0).matches("sdk_gp\\.payok\\(\"0,gem500,[-0-9a-f]{36},GPA\\.\\d+,u9\"\\)"));
    }
}
