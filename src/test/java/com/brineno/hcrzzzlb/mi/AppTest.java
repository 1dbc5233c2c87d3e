/*
 * Robolectric tests that drive the app from process start through the splash, the agreement, the
 * game and its ads, calling SDKWrapper's static methods the way the game's JS would. Time passes
 * only when idle advances the main looper, so each check is pinned to an exact delay. Outcomes are
 * read from the log through logs(tag), from view counts and from the latest dialog.
 * MiMoNewSdk.fill, SharedPrefs and the SDKWrapper singleton outlive each test, so a test that
 * switches fill off turns it back on.
 */
package com.brineno.hcrzzzlb.mi;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.cocos2dx.javascript.SDKWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    // 应用启动即初始化各SDK
    @Test
    public void processStartInitialisesTheSdks() {
        // Expects process start alone, with no activity yet, to have set up the Umeng and ad SDKs
        // and logged three lines under MyApplication===.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(UMConfigure.getInitStatus());
        assertTrue(MyApplication.adSdkReady);
        assertEquals(3, logs("MyApplication===").size());
    }

    @Test
    public void firstLaunchAgreedSavesAgreementAndOpensTheGameAfterTwoSeconds() {
        SplashActivity splash = launch();
        click(latestDialog(), BUTTON_POSITIVE);
        assertTrue(SharedPrefs.getBoolean(splash, "agreement"));
        // Entry 0 is skipped; agreeing must then log requestPermission and onUserAgreed, in that
        // order.
        assertEquals(Arrays.asList("requestPermission", "onUserAgreed"), logs("MiCommplatform").subList(1, 3));
        // 1900 ms plus the later 100 ms pins the game's opening between 1900 and 2000 ms after
        // agreeing.
        idle(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Expects MainActivity to log exactly one line when it is built from the splash's intent.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        assertEquals(1, logs("MainActivity").size());
    }

    @Test
    public void firstLaunchRefusedFinishesWithoutTheGame() {
        SplashActivity splash = launch();
        click(latestDialog(), BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        // Even after the full two seconds, refusing must start nothing, and the flag keeps
        // getBoolean's false default for a key never saved.
        idle(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(SharedPrefs.getBoolean(splash, "agreement"));
    }

    @Test
    public void laterLaunchSkipsTheDialogAndIgnoresBack() {
        // Saving the flag before launch stands for an earlier launch that was agreed.
        SharedPrefs.putBoolean(RuntimeEnvironment.getApplication(), "agreement", true);
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // true means the back key was consumed, so the splash must stay open and still open the
        // game at 2000 ms.
        assertTrue(pressBack(splash));
        assertFalse(splash.isFinishing());
        idle(2000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheGameExitsOnlyWhenConfirmed() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        pressBack(game);
        // Cancel answers 10000 in MiCommplatform.miAppExit and must keep the game; the later
        // confirm answers 10001 and must finish it.
        click(latestDialog(), BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());
        pressBack(game);
        click(latestDialog(), BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void bannerShowsOnceHidesDismissesAndLoadsAgainAfterNoFillOrANewGame() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity game = controller.get();
        ViewGroup gameView = SDKWrapper.getInstance().getGameView();
        // The content view's own children are counted first, so each banner should add exactly one
        // child.
        int children = gameView.getChildCount();
        SDKWrapper.showBanner();
        SDKWrapper.showBanner(); // 加载中，忽略
        // Runs the single posted load; the second showBanner, made while that load was pending,
        // must add nothing.
        idle(0);
        SDKWrapper.showBanner(); // 已展示，忽略
        idle(0);
        assertEquals(children + 1, gameView.getChildCount());
        assertEquals(1, ((ViewGroup) game.findViewById(R.id.adChild)).getChildCount());
        // No idle follows, so the banner container must go at once.
        SDKWrapper.hideBanner();
        assertNull(game.findViewById(R.id.adChild));
        SDKWrapper.showBanner();
        idle(0);
        ((ViewGroup) game.findViewById(R.id.adChild)).getChildAt(0).performClick();
        assertEquals(children, gameView.getChildCount());
        MiMoNewSdk.fill = false;
        SDKWrapper.showBanner();
        idle(0);
        // Fill is restored only after the failed load has run, so the no-fill path is the one
        // checked.
        MiMoNewSdk.fill = true;
        assertEquals(children, gameView.getChildCount());
        SDKWrapper.showBanner();
        idle(0);
        controller.destroy();
        // After the first game is destroyed, showBanner must load into the new activity rather
        // than the old one.
        ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class).setup();
        SDKWrapper.showBanner();
        idle(0);
        assertEquals(1, ((ViewGroup) next.get().findViewById(R.id.adChild)).getChildCount());
        next.destroy();
    }

    @Test
    public void rewardWatchedAndClosedTellsJsSuccessAfter500ms() {
        Robolectric.buildActivity(MainActivity.class).setup();
        SDKWrapper.showRewardVideo();
        idle(0);
        AlertDialog player = latestDialog();
        // 3000 ms lets the video complete before the close.
        idle(MMRewardVideoAd.PLAY_MILLIS);
        click(player, BUTTON_POSITIVE);
        idle(400);
        // evalString logs the script under this tag on the UI thread, so 400 ms after closing JS
        // must not yet have been told.
        assertEquals(new ArrayList<String>(), logs("Cocos2dxJavascriptJavaBridge"));
        idle(100);
        assertEquals(Arrays.asList("onAdSuccess()"), logs("Cocos2dxJavascriptJavaBridge"));
    }

    // 跳过通知失败；未播完就关闭不再通知
    @Test
    public void rewardSkippedThenClosedTellsJsFailureOnly() {
        Robolectric.buildActivity(MainActivity.class).setup();
        SDKWrapper.showRewardVideo();
        idle(0);
        AlertDialog player = latestDialog();
        // Skip cancels the pending completion; the close that follows must add no second answer.
        click(player, BUTTON_NEUTRAL);
        click(player, BUTTON_POSITIVE);
        idle(MMRewardVideoAd.PLAY_MILLIS + 500);
        assertEquals(Arrays.asList("onAdFail()"), logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void rewardWithNoFillToastsAndTellsJsFailureOnce() {
        Robolectric.buildActivity(MainActivity.class).setup();
        MiMoNewSdk.fill = false;
        // finally restores fill even when the call throws, so later tests still get ads.
        try {
            SDKWrapper.showRewardVideo();
            idle(0);
        } finally {
            MiMoNewSdk.fill = true;
        }
        assertEquals("暂无广告填充,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("onAdFail()"), logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void interstitialReplacesTheBannerAndIsReleasedWithTheGame() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        SDKWrapper.showBanner();
        idle(0);
        assertNotNull(controller.get().findViewById(R.id.adChild));
        SDKWrapper.showInterstitial();
        // Checked before idling: showing an interstitial must remove the banner synchronously,
        // before the posted interstitial load runs.
        assertNull(controller.get().findViewById(R.id.adChild));
        idle(0);
        AlertDialog ad = latestDialog();
        assertTrue(ad.isShowing());
        // Expects destroying the game to dismiss the dialog, which
        // MMFullScreenInterstitialAd.onDestroy does.
        controller.destroy();
        assertFalse(ad.isShowing());
    }

    // 与桌面启动一样，按清单的启动入口打开
    private static SplashActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher entry from the manifest and requires it to be SplashActivity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static AlertDialog latestDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Guards against a stale dialog that has already been dismissed.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    // 对话框按钮的点击经消息队列分发，界面动画会让时钟前进几帧
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(0);
    }

    private static boolean pressBack(android.app.Activity activity) {
        // Only a key-down is sent; the result says whether a handler consumed it.
        return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static void idle(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Advances the main looper's clock and runs each task due in that span; idle(0) runs only
        // what is already due.
        looper.idleFor(Duration.ofMillis(millis));
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        // Messages come back in logged order; a tag that has never logged gives an empty list, as
        // the reward tests rely on.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
