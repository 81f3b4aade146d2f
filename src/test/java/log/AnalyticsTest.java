/*
 * Robolectric tests of JLog's static entry points after a real AppActivity launch. Each call takes
 * one "!"-separated string. The test checks what each analytics backend received, read from the
 * lines logged by the TalkingData, Facebook app events and Firebase classes. AppsFlyer is checked
 * through its AFLog lines under the SDKWrapper tag and through AppsFlyerProperties. The log is
 * cleared after launch so that only lines from the call under test are seen.
 */
package log;

import static org.cocos2dx.javascript.Logs.has;
import static org.cocos2dx.javascript.Logs.of;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.appsflyer.AppsFlyerProperties;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * JLog as AppActivity registers it: TalkingData, Facebook app events and Firebase are read where
 * their stand-ins log, AppsFlyer (the real SDK) through AFLog's own log and its properties.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * These are the tags of the backends that log each call. assertNothingLogged checks every one
     * of them, plus the AFLog event line.
     */
    private static final String[] STAND_INS = {"TDGAAccount", "TalkingDataGA", "TDGAItem", "TDGAMission",
            "TDGAVirtualCurrency", "AppEventsLogger", "FirebaseAnalytics"};

    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Drops the init lines written during launch, so has and of see only the test's own calls.
        ShadowLog.clear();
    }

    private static void assertNothingLogged() {
        for (String tag : STAND_INS) {
            assertTrue(tag, of(tag).isEmpty());
        }
        assertFalse(has("SDKWrapper", "AFLog:Event"));
    }

    @Test
    public void loginAndLevelUp() {
        // The fields are player id, nickname, level and server. TalkingData gets the name and
        // server, and Facebook's login event gets pid and level 3. onLevelUp's 4 then becomes
        // fb_level 4.0 on Facebook and level=4 on Firebase.
        JLog.onLogin("p1!Nick!3!s1");
        JLog.onLevelUp("4");

        assertTrue(has("TDGAAccount", "p1:setAccountName:Nick"));
        assertTrue(has("TDGAAccount", "p1:setGameServer:s1"));
        assertTrue(has("TDGAAccount", "p1:setLevel:4"));
        assertTrue(has("AppEventsLogger", "logEvent:login,", "pid=p1", "level=3"));
        assertTrue(has("AppEventsLogger", "logEvent:fb_level,4.0"));
        assertTrue(has("FirebaseAnalytics", "setUserId:p1"));
        assertTrue(has("FirebaseAnalytics", "logEvent:select_content,", "level=4"));
        // AppsFlyer is expected to hold the player id as its user id property.
        assertEquals("p1", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID));
    }

    @Test
    public void rewardSplitsTheCatalogAndReportsTheAmount() {
        // The fields are amount 10, total 110 and reason gem_shop_buy. TalkingData gets the whole
        // reason with 10.0. Facebook and Firebase get gem_why=shop_buy, the part after gem_.
        JLog.onReward("10!110!gem_shop_buy");

        assertTrue(has("TDGAVirtualCurrency", "onReward:10.0,gem_shop_buy"));
        assertTrue(has("AppEventsLogger", "logEvent:onReward,", "gem_add=10", "gem_cu=110", "gem_why=shop_buy"));
        assertTrue(has("FirebaseAnalytics", "logEvent:Reward,", "gem_add=10", "gem_cu=110", "gem_why=shop_buy"));
        assertTrue(has("SDKWrapper", "AFLog:Event:Reward"));
    }

    @Test
    public void eventItemUseAndPurchase() throws Exception {
        // This is the event name guide with JSON parameters. TalkingData gets the map {guide=3},
        // while Facebook's event name becomes guide3 with value 1.0.
        JLog.onEvent("guide!{\"guide\":\"3\"}");
        // The fields are item hammer, count 5 and 12. Facebook gets 12 as why and Firebase gets it
        // as level.
        JLog.onItemUse("hammer!5!12");
        // TalkingData gets the whole name gem:shop with count 1 and 20.0. Facebook splits the name
        // at the colon into currency_type gem and why shop.
        JLog.onPurchase("gem:shop!20");

        assertTrue(has("TalkingDataGA", "onEvent:guide,{guide=3}"));
        assertTrue(has("AppEventsLogger", "logEvent:guide3,1.0"));
        assertTrue(has("FirebaseAnalytics", "logEvent:select_content,", "guide=3"));
        assertTrue(has("SDKWrapper", "AFLog:Event:Guide"));

        assertTrue(has("TDGAItem", "onUse:hammer,5"));
        assertTrue(has("AppEventsLogger", "logEvent:onItemUse,1.0", "item_count=5", "why=12"));
        assertTrue(has("FirebaseAnalytics", "item_id=hammer", "level=12"));
        assertTrue(has("SDKWrapper", "AFLog:Event:ItemUse"));

        assertTrue(has("TDGAItem", "onPurchase:gem:shop,1,20.0"));
        assertTrue(has("AppEventsLogger", "logEvent:onItemPurchase,1.0", "amount=20", "currency_type=gem", "why=shop"));
        assertTrue(has("FirebaseAnalytics", "logEvent:purchase,", "price=20", "item_id=gem:shop"));
    }

    @Test
    public void eventWithoutParametersIsNotDispatched() throws Exception {
        // An event with no parameter part after a "!" reaches no backend and no AFLog event.
        JLog.onEvent("guide");

        assertNothingLogged();
    }

    @Test
    public void missionsAndTheFailureSplit() {
        JLog.onMissionBegin("12!3a5");
        JLog.onMissionCompleted("12!2");
        // The reason timeout_2_collect goes whole to TalkingData and Facebook. Firebase splits it
        // at underscores into why, add_status and goal.
        JLog.onMissionFailed("12!timeout_2_collect");
        // With only two parts, quit_1, Firebase gets why=quit and an empty goal. The regex checks
        // this by requiring goal= to be followed by a comma or a brace.
        JLog.onMissionFailed("13!quit_1");

        assertTrue(has("TDGAMission", "onBegin:12"));
        assertTrue(has("TDGAMission", "onCompleted:12"));
        assertTrue(has("TDGAMission", "onFailed:12,timeout_2_collect"));
        assertTrue(has("AppEventsLogger", "logEvent:stage12,"));
        assertTrue(has("AppEventsLogger", "logEvent:cplstage12,1.0"));
        assertTrue(has("AppEventsLogger", "logEvent:failedstage12,1.0", "why=timeout_2_collect"));
        assertTrue(has("FirebaseAnalytics", "logEvent:level_start,", "mission_id=12"));
        assertTrue(has("FirebaseAnalytics", "logEvent:level_up,", "mission_id=12"));
        assertTrue(has("FirebaseAnalytics", "logEvent:level_end,", "mission_id=12", "why=timeout", "add_status=2", "goal=collect"));
        assertTrue(of("FirebaseAnalytics").stream().anyMatch(m -> m.startsWith("logEvent:level_end,")
                && m.contains("mission_id=13") && m.contains("why=quit") && m.matches(".*goal=[,}].*")));
        assertTrue(has("SDKWrapper", "AFLog:Event:Mission"));
    }

    @Test
    public void chargeSuccessIsReportedOnceAfterARequest() {
        // The fields are order o17, product pack1, amount 100, price 4.99 and channel gp. The test
        // expects 4.98 to be reported, with CNY on TalkingData and USD on Firebase, where the name
        // becomes pack1.gp.
        JLog.onChargeRequest("o17!pack1!100!4.99!gp");
        JLog.onChargeSuccess("gp");

        assertTrue(has("TDGAVirtualCurrency", "onChargeRequest:o17,pack1,100.0,CNY,4.98"));
        assertTrue(has("TDGAVirtualCurrency", "onChargeSuccess:o17"));
        assertTrue(has("AppEventsLogger", "logEvent:pay,4.98", "fb_content=pack1"));
        assertTrue(has("FirebaseAnalytics", "logEvent:earn_virtual_currency,", "virtual_currency_name=pack1.gp",
                "transaction_id=o17", "currency=USD"));

        // A second success for the same channel with no new request reports nothing, so a request
        // is only used once.
        ShadowLog.clear();
        JLog.onChargeSuccess("gp");
        assertFalse(has("TDGAVirtualCurrency", "onChargeSuccess"));
        assertFalse(has("AppEventsLogger", "logEvent:pay,"));

        // The test expects no success report after a request whose order id is 7.
        JLog.onChargeRequest("7!pack1!100!4.99!gp");
        JLog.onChargeSuccess("gp");
        assertFalse(has("TDGAVirtualCurrency", "onChargeSuccess"));
        assertFalse(has("AppEventsLogger", "logEvent:pay,"));
    }

    @Test
    public void dumpDescribesTheDevice() {
        // dump is expected to give four "|"-separated fields, the second being 35.
        String[] fields = JLog.dump().split("\\|");

        assertEquals(4, fields.length);
        assertEquals("35", fields[1]);
    }
}
