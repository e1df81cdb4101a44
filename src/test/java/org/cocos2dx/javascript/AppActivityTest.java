/*
 * Robolectric tests that start AppActivity with a fixed ANDROID_ID and judge the helpers by what
 * the SDK stubs log, by ad readiness and by toasts. Time moves only when a test idles the main
 * looper, which runs the stubs' posted callbacks and any delayed loads that come due.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.rentebex.utils.OpenAdsHelper;
import com.rentebex.utils.RangerAppLogHelper;
import com.rentebex.utils.TrackingHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Reward placements that the one-second preload must have loaded.
     */
    private static final String[] REWARDS = {"941627716", "941627750", "941627756", "941627759", "941630566", "942161521"};
    /**
     * Start of the script that the bridge stub logs for each reward report. Counting it with no
     * placement matches every report.
     */
    private static final String REWARD_CALLBACK = "zy.AdHelper.onOpenAdsReward(";
    private ActivityController<AppActivity> app;

    @Before
    public void start() throws Exception {
        // The ad maps are static and outlive a test: start each test with none loaded.
        for (String name : new String[]{"interAdsMap", "rdAdsMap"}) {
            Field field = OpenAdsHelper.class.getDeclaredField(name);
            // Lets get read the field whatever its access.
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
        // Set before setup so the device id the helpers read is device-7, which several assertions
        // look for in the logs.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-7");
        // Setup runs create, start and resume, so the init logs and one onResume log exist before
        // each test body.
        app = Robolectric.buildActivity(AppActivity.class).setup();
    }

    /**
     * Advances the looper clock and runs each task due by then, including callbacks posted with no
     * delay.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Matches text anywhere in a message, so a short text can count lines from several sources.
     */
    private static int logged(String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void startReachesEverySdkAndLifecycleHandsOn() {
        assertEquals(1, logged("setDebugMode false"));
        assertEquals(1, logged("init appKey=YOUR_APP_KEY channelId=_default_"));
        assertEquals(1, logged("init appName=这个星球不太平 channel=201 aid=0"));
        assertEquals(1, logged("setUserUniqueID device-7"));
        assertEquals(1, logged("init appId=YOUR_APP_ID appName=这个星球不太平 debug=false"));
        assertEquals(1, logged("onResume org.cocos2dx.javascript.AppActivity"));
        app.pause();
        assertEquals(1, logged("onPause org.cocos2dx.javascript.AppActivity"));
        // Destroy reaches onDestroy, whose TrackingHelper.exit makes the tracking stub log exit.
        app.stop().destroy();
        assertEquals(1, logged("exit"));
    }

    @Test
    public void preloadRequestsEveryPlacementAfterOneSecond() {
        // The preload is due at 1000 ms. At 900 ms nothing is ready; the next 100 ms reach 1000
        // ms, and the preload and its posted load callbacks run in that same idle.
        idle(900);
        assertFalse(OpenAdsHelper.isInteractionReady("941627740"));
        idle(100);
        assertTrue(OpenAdsHelper.isInteractionReady("941627740"));
        for (String pid : REWARDS) {
            assertTrue(pid, OpenAdsHelper.isRewardAdsReady(pid));
        }
    }

    @Test
    public void interstitialIsShownOnceThenReloaded() {
        idle(1000);
        OpenAdsHelper.showInteractionAds("941627740");
        // Showing empties the slot at once. The stub's show and dismiss run within the next 100
        // ms, after which a new ad is ready.
        assertFalse(OpenAdsHelper.isInteractionReady("941627740"));
        idle(100);
        assertEquals(1, logged("插屏广告展示"));
        assertEquals(1, logged("插屏广告关闭"));
        assertTrue(OpenAdsHelper.isInteractionReady("941627740"));
    }

    @Test
    public void interstitialShowWithNothingLoadedLoadsInstead() {
        // Nothing has been idled and this placement is not preloaded, so the show finds no ad and
        // only a load follows.
        OpenAdsHelper.showInteractionAds("941627741");
        idle(100);
        assertEquals(0, logged("showInteractionExpressAd"));
        assertTrue(OpenAdsHelper.isInteractionReady("941627741"));
    }

    @Test
    public void interstitialLoadErrorShowsToast() {
        // The id is not all digits, so the ad stub posts onError, and handling it raises the
        // toast.
        OpenAdsHelper.loadExpressAd("no-such-id");
        idle(100);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("load error : "));
        assertFalse(OpenAdsHelper.isInteractionReady("no-such-id"));
    }

    @Test
    public void rewardVideoIsShownOnceAndReportedToScripts() {
        idle(1000);
        assertEquals(1, logged("开始加载视频激励广告:941627716, uid:device-7"));
        OpenAdsHelper.showRewardAds("941627716");
        assertFalse(OpenAdsHelper.isRewardAdsReady("941627716"));
        idle(100);
        assertEquals(1, logged(REWARD_CALLBACK + "941627716, true)"));
        assertTrue(OpenAdsHelper.isRewardAdsReady("941627716"));
    }

    @Test
    public void rewardShowWithNothingLoadedLoadsWithoutCallback() {
        OpenAdsHelper.showRewardAds("941627716");
        idle(100);
        assertEquals(0, logged(REWARD_CALLBACK));
        assertTrue(OpenAdsHelper.isRewardAdsReady("941627716"));
    }

    @Test
    public void rewardLoadErrorRetriesEveryFiveSeconds() {
        OpenAdsHelper.loadRewardAds("bad");
        // Trace: the refused load at 0 ms schedules a retry due at 5000 ms, so 4999 ms shows one
        // attempt and one more millisecond brings the second.
        idle(4999);
        assertEquals(1, logged("开始加载视频激励广告:bad"));
        idle(1);
        assertEquals(2, logged("开始加载视频激励广告:bad"));
        assertFalse(OpenAdsHelper.isRewardAdsReady("bad"));
    }

    @Test
    public void analyticsRecordsLoginAndEvents() {
        RangerAppLogHelper.logLogin("acc-1");
        RangerAppLogHelper.logEvent("level_up");
        // Login is reported with method default and success true. The event carries a fixed
        // placeholder JSON object, not an empty one.
        assertEquals(1, logged("login method=default success=true"));
        assertEquals(1, logged("eventV3 level_up {\"be_null\":\"be_null\"}"));
    }

    @Test
    public void trackingRecordsRegisterLoginAndEvents() {
        TrackingHelper.logRegister("acc-1");
        TrackingHelper.logLogin("acc-2");
        TrackingHelper.logEvent("level_up");
        assertEquals(1, logged("register acc-1"));
        assertEquals(1, logged("login acc-2"));
        assertEquals(1, logged("event level_up"));
    }
}
