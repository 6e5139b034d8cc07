/*
 * Starts the app from its launcher intent, as Android does, and then drives JavaAppHelper's static
 * entry points the way the game's scripts call them. Umeng events are caught by a Robolectric
 * shadow, and script callbacks are seen as log lines written by the bridge stub. The ad stubs
 * answer only when idle() runs the main looper, so each test chooses when a load or a show
 * completes by where it calls idle(). Log counts start at zero for each test, while the shadow's
 * event list has to be cleared by hand.
 */
package io.draladex.masterfish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dmmgame.cysgdhs.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The jobs as the game's scripts call them, from an app started the way Android starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JavaAppHelperTest.UmengEvents.class)
public class JavaAppHelperTest {
    /** Records the events that reach Umeng's MobclickAgent. */
    @Implements(MobclickAgent.class)
    public static class UmengEvents {
        /**
         * Static, so it outlives a test; start() clears it before each test.
         */
        static final List<String> sent = new ArrayList<>();

        @Implementation
        protected static void onEvent(Context context, String eventId) {
            // Only the two-argument onEvent overload is shadowed, so events sent through any other
            // overload are not recorded.
            sent.add(eventId);
        }
    }

    /** A payment plug-in, as getClass loads them. */
    public static class Plugin implements ISDK {
        /**
         * getClass gets "JavaAppHelperTest$Plugin", the nested class's binary name without its
         * package.
         */
        public void init() {}
        public void payGift() {}
        public void payPower() {}
        public void onDestroy() {}
    }

    private AppActivity activity;

    @Before
    public void start() throws Exception {
        UmengEvents.sent.clear();
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the launcher activity from the manifest; asSubclass throws if it is not an
        // AppActivity, so the test fails at once if the launcher changes.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends AppActivity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(AppActivity.class);
        // setup() runs create, start and resume, so AppActivity.onCreate and JavaAppHelper.init
        // have already run when a test begins.
        activity = Robolectric.buildActivity(launcher, launch).setup().get();
    }

    private static void idle() {
        // Runs every task the stubs have posted, which is when ad loads deliver and shows report
        // back.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts exact tag and message matches among all the lines logged so far in this test.
     */
    private static int logged(String tag, String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals(tag) && item.msg.equals(message)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void startsThroughMyApplicationAndAppActivity() {
        assertSame(MyApplication.instance, RuntimeEnvironment.getApplication());
        assertSame(activity, AppActivity.instance);
        // A count of one for each line shows that application and activity start-up each ran
        // exactly once.
        assertEquals(1, logged("JavaAppHelper", "applicationOnCreate"));
        assertEquals(1, logged("JavaAppHelper", "JavaAppHelper init"));
        assertEquals(1, logged("UMConfigure", "channel is " + activity.getString(R.string.channel)));
        // Exactly one Umeng event is sent during start-up.
        assertEquals(List.of("初始化启动参数成功"), UmengEvents.sent);
    }

    @Test
    public void initLoadsARewardedAndAFullScreenVideo() {
        JavaAppHelper.Init("");
        idle();
        // Both loads answer only after idle(), and the rewarded one then counts as ready.
        assertEquals(1, logged("chuanshanjia", "onRewardVideoAdLoad"));
        assertEquals(1, logged("JavaAppHelper", "FullVideoAd loaded"));
        assertTrue(JavaAppHelper.HasRewardedVedio());
    }

    @Test
    public void bannerSitsAtTheBottomOfTheFrameScaledToTheScreenAndComesAndGoes() {
        FrameLayout frame = activity.getFrameLaout();
        JavaAppHelper.ShowBanner();
        idle();
        assertEquals(1, frame.getChildCount());
        RelativeLayout bannerLayout = (RelativeLayout) frame.getChildAt(0);
        View banner = bannerLayout.getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        assertEquals((int) (600.0 * (dm.widthPixels / 640.0)), params.width);
        assertEquals((int) (90.0 * (dm.widthPixels / 640.0)), params.height);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // A second call while the banner is showing adds no second child.
        JavaAppHelper.ShowBanner();
        assertEquals(1, frame.getChildCount());

        JavaAppHelper.closeBanner();
        assertEquals(0, frame.getChildCount());
        JavaAppHelper.ShowBanner();
        idle();
        assertSame(bannerLayout, frame.getChildAt(0));
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void rewardedVideoIsLoadedOnDemandAndItsRewardReachesTheScripts() throws Exception {
        // Stays false until idle() lets the stub deliver the load already requested.
        assertFalse(JavaAppHelper.HasRewardedVedio());
        idle();
        assertTrue(JavaAppHelper.HasRewardedVedio());

        JavaAppHelper.ShowRewarded();
        // Showing uses up the loaded ad, and the reward arrives only once the looper runs the
        // stub's show.
        assertFalse(JavaAppHelper.HasRewardedVedio());
        idle();
        assertEquals(1, logged("Cocos2dxJavascriptJavaBridge", "appHelper.onReward();"));
        // Ready again after the same idle(), so closing or rewarding requests a new load.
        assertTrue(JavaAppHelper.HasRewardedVedio());

        // the scripts call from the GL thread: a second tap before the first show runs shows one ad
        Thread glThread = new Thread(() -> { JavaAppHelper.ShowRewarded(); JavaAppHelper.ShowRewarded(); });
        glThread.start();
        glThread.join();
        idle();
        // The count rises from 1 to 2, not 3, so the second call on that thread found no ad to
        // show.
        assertEquals(2, logged("Cocos2dxJavascriptJavaBridge", "appHelper.onReward();"));

        // a reward that the ad service does not verify is not given
        AdHelper adHelper = ReflectionHelpers.getStaticField(JavaAppHelper.class, "adHelper");
        TTRewardVideoAd ad = ReflectionHelpers.getField(adHelper, "loadedVedio");
        JavaAppHelper.ShowRewarded();
        TTRewardVideoAd.RewardAdInteractionListener listener = ReflectionHelpers.getField(ad, "listener");
        listener.onRewardVerify(false, 3, "金币");
        assertEquals(2, logged("Cocos2dxJavascriptJavaBridge", "appHelper.onReward();"));
    }

    @Test
    public void loadRewardedVedioLoadsOneToShow() {
        JavaAppHelper.LoadRewardedVedio();
        idle();
        JavaAppHelper.ShowRewarded();
        idle();
        assertEquals(1, logged("Cocos2dxJavascriptJavaBridge", "appHelper.onReward();"));
    }

    @Test
    public void showRewardedWithNoneLoadedShowsNothing() {
        JavaAppHelper.ShowRewarded();
        idle();
        assertEquals(1, logged("JavaAppHelper", "no vedio:"));
        // The "no vedio:" line is logged and no onAdShow follows, so nothing was shown.
        assertEquals(0, logged("JavaAppHelper", "onAdShow:"));
    }

    @Test
    public void interactionAdIsLoadedAndShownByEitherCall() {
        JavaAppHelper.ShowInteractionAd();
        idle();
        // The log text is matched exactly as written.
        assertEquals(1, logged("JavaAppHelper", "nteractionAd 被展示"));
        JavaAppHelper.ShowInterstitial();
        idle();
        assertEquals(2, logged("JavaAppHelper", "nteractionAd 被展示"));
    }

    @Test
    public void fullScreenVideoIsLoadedWhenMissingAndReloadedAfterItCloses() {
        JavaAppHelper.ShowFullScreenVedioAd();
        idle();
        assertEquals(1, logged("JavaAppHelper", "FullVideoAd loaded"));
        // With no full-screen video loaded, the first call only loads one and shows nothing.
        assertEquals(0, logged("JavaAppHelper", "FullVideoAd show"));

        JavaAppHelper.ShowFullScreenVedioAd();
        idle();
        assertEquals(1, logged("JavaAppHelper", "FullVideoAd show"));
        // Closing the shown video requests another load, so "loaded" is logged more than once.
        assertTrue(logged("JavaAppHelper", "FullVideoAd loaded") > 1);
    }

    @Test
    public void sendEventReachesUmeng() {
        JavaAppHelper.SendEvent("level_start");
        // The start-up event stays first, because the list is cleared only in start().
        assertEquals(List.of("初始化启动参数成功", "level_start"), UmengEvents.sent);
    }

    @Test
    public void payRunsTheGiftOrPowerPathThenTellsTheScripts() {
        // 0 takes the gift path and 1 takes the power path; each reports onPaySuccess to the
        // scripts after idle().
        JavaAppHelper.pay(0);
        idle();
        assertEquals(1, logged("JavaAppHelper", "pay!!:::: gift"));
        JavaAppHelper.pay(1);
        idle();
        assertEquals(1, logged("JavaAppHelper", "pay!!:::: power"));
        assertEquals(2, logged("Cocos2dxJavascriptJavaBridge", "appHelper.onPaySuccess();"));
    }

    @Test
    public void getClassLoadsAPluginByNameOrAnswersNull() {
        assertTrue(JavaAppHelper.getClass("JavaAppHelperTest$Plugin") instanceof Plugin);
        // An unknown name gives null rather than throwing.
        assertNull(JavaAppHelper.getClass("NoSuchPlugin"));
    }
}
