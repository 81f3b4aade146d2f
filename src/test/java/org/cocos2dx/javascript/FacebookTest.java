/*
 * Robolectric tests of JFaceBook's static login, logout and share calls after a real AppActivity
 * launch. Each call starts an Intent for result. answer takes the next started Intent, checks its
 * request code and feeds a result code and extras back. The Facebook classes turn that result into
 * callbacks, and the replies are read as the scripts logged for the engine.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.Logs.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * JFaceBook as AppActivity starts it; each started Intent is answered the way Android does.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    private ShadowActivity activity;

    @Before
    public void start() {
        // setup() runs SDKWrapper.init, so JFaceBook has been started before each test.
        activity = shadowOf(Robolectric.buildActivity(AppActivity.class).setup().get());
    }

    /**
     * Throws if no Intent is waiting for a result. The started Intent is returned so that its
     * extras can be checked.
     */
    private Intent answer(int expectedRequestCode, int resultCode, Intent data) {
        ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
        assertEquals(expectedRequestCode, started.requestCode);
        activity.receiveResult(started.intent, resultCode, data);
        return started.intent;
    }

    @Test
    public void loginSendsTokenAndProfile() {
        JFaceBook.login("");
        // A successful login replies 0, token, user id, name and picture URL, with slashes escaped
        // by JSONObject.quote. A login with no picture leaves the last field empty.
        answer(LoginManager.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("access_token", "tok1")
                .putExtra("user_id", "u1").putExtra("name", "Ann").putExtra("picture_url", "https://p/1.png"));
        JFaceBook.login("");
        answer(LoginManager.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("access_token", "tok2")
                .putExtra("user_id", "u2").putExtra("name", "Bo"));

        assertEquals(Arrays.asList("sdk_facebook.logined(\"0,tok1,u1,Ann,https:\\/\\/p\\/1.png\")",
                "sdk_facebook.logined(\"0,tok2,u2,Bo,\")"), scripts());
    }

    @Test
    public void loginCancelAndError() {
        JFaceBook.login("");
        // A cancel with no data gives -1,user:cancel. An error extra gives -2 and its message even
        // with RESULT_OK, because LoginManager checks for the error first.
        answer(LoginManager.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        JFaceBook.login("");
        answer(LoginManager.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("error", "net down"));

        assertEquals(Arrays.asList("sdk_facebook.logined(\"-1,user:cancel\")",
                "sdk_facebook.logined(\"-2,net down\")"), scripts());
    }

    @Test
    public void logoutReportsOne() {
        // Logout needs no Intent answer and replies 1 at once.
        JFaceBook.logout("");

        assertEquals(Collections.singletonList("sdk_facebook.logout(\"1\")"), scripts());
    }

    @Test
    public void shareCarriesUrlHashtagAndQuote() {
        // On the share Intent, title becomes the hashtag and text becomes the quote. A RESULT_OK
        // answer replies 0.
        JFaceBook.share("{\"url\":\"https://dd.example/s\",\"title\":\"#dd\",\"text\":\"come play\"}");
        Intent shared = answer(JFaceBook.SHARE_REQUEST_CODE, Activity.RESULT_OK, new Intent());

        assertEquals("https://dd.example/s", shared.getStringExtra("url"));
        assertEquals("#dd", shared.getStringExtra("hashtag"));
        assertEquals("come play", shared.getStringExtra("quote"));
        assertEquals(Collections.singletonList("sdk_facebook.shared(\"0\")"), scripts());
    }

    @Test
    public void shareWithoutUrlCancelErrorAndBadParam() {
        JFaceBook.share("{}");
        // Share with no url puts the game's Play Store page on the Intent.
        Intent shared = answer(JFaceBook.SHARE_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        JFaceBook.share("{\"text\":\"hi\"}");
        answer(JFaceBook.SHARE_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("error", "no app"));
        // Cancel replies 1 and an error replies 2|message. A string that is not JSON replies 3|
        // followed by a message, which is why only its prefix is checked.
        JFaceBook.share("not json");

        assertEquals("https://play.google.com/store/apps/details?id=com.note7g.dd", shared.getStringExtra("url"));
        assertEquals(Arrays.asList("sdk_facebook.shared(\"1\")", "sdk_facebook.shared(\"2|no app\")"),
                scripts().subList(0, 2));
        assertEquals(3, scripts().size());
        assertTrue(scripts().get(2).startsWith("sdk_facebook.shared(\"3|"));
    }
}
