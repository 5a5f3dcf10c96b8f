/*
 * Robolectric tests of the game's Java entry points on an app started through AppTestBase, whose
 * launch and app helpers they use. They cover SDK bridging and login, ad flows and attribution
 * logging, platform and version info, vibration, permissions, the back-key exit, the clipboard,
 * device state and status bar flags. They also cover native calls that raise UnsatisfiedLinkError
 * in the test JVM, thread dispatch, preferences and GspMetaInfo values. Many checks read the
 * Robolectric log through logged, so they depend on the exact tag and message text the code under
 * test writes.
 */
package com.galvodex.crazycell.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.galvodex.crazycell.NotchScreenHelper;
import com.galvodex.crazycell.PlatformInterface;
import com.galvodex.crazycell.android.utils.MetaInfo;
import com.galvodex.crazycell.config.GameConfig;
import com.galvodex.crazycell.heengine.AndroidInput;
import com.galvodex.crazycell.sdk.adjust.AdjustManager;
import com.galvodex.crazycell.sdk.admob.AdmobProxy;
import com.galvodex.crazycell.sdk.appsflyer.AppsFlyerProxy;
import com.galvodex.crazycell.sdk.gsp.GspUtils;
import com.galvodex.crazycell.teddy.TeddyContext;
import com.galvodex.crazycell.utils.ClipboardUtil;
import com.galvodex.crazycell.utils.DeviceStateChecker;
import com.misarel.gsp.android.AppTestBase;
import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.he.GspBridgeForHe;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The game's jobs, called as the game's C# calls them, on the app as Android starts it.
 */
public class GameStartTest extends AppTestBase {

    /**
     * True when any entry under the tag has exactly this message; a partial match or an entry
     * under another tag does not count.
     */
    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void appStarts() throws Exception {
        MainActivity activity = launch();
        GspBridgeForHe bridge = (GspBridgeForHe) GspEnvironment.getInstance().getBridge();
        // The bridge is expected to report exactly one payment channel id, 53.
        assertArrayEquals(new int[]{53}, bridge.getSupportPaymentChannelIds());
        assertSame(activity, HeContext.getActivity());
        assertSame(activity, MainActivity.mMainActivity);
        assertEquals(app().getPackageName(), MetaInfo.getPackageName());
        bridge.login();
        // Login finishes through work posted to the main looper, so the looper is idled before the
        // platform name is checked.
        ShadowLooper.idleMainLooper();
        assertEquals("stub", bridge.getCurrentLoginPlatformName());
    }

    @Test
    public void ads() {
        GameConfig.init(app());
        AdmobProxy ads = AdmobProxy.getInstance();
        ads.initialize(launch());
        ads.init_interstitialAd();
        ads.init_rewarededAd();
        // Runs the work posted by the two init calls before the ads are presented.
        ShadowLooper.idleMainLooper();
        ads.present_interstitialAd();
        ads.present_rewardedAd();
        assertTrue(logged("InterstitialAd", "shown ''"));
        assertTrue(logged("RewardedAd", "reward granted, closed ''"));
        // a closed rewarded ad is followed by a new one
        ShadowLooper.idleMainLooper();
        ads.present_rewardedAd();
        // Two "shown ''" entries are expected: one from the first present and one from the present
        // after the reload.
        assertEquals(2, ShadowLog.getLogsForTag("RewardedAd").stream().filter(item -> item.msg.equals("shown ''")).count());
    }

    @Test
    public void attribution() throws Exception {
        PlatformInterface.ADTrackEvent("abc123");
        PlatformInterface.ADTrackRevenueEvent("rev456", "0.99", "USD");
        assertTrue(logged("Adjust", "track event abc123"));
        assertTrue(logged("Adjust", "track event rev456 0.99 USD"));
        AppsFlyerProxy.getInstance().trackEvent("af_login", Collections.<String, Object>singletonMap("level", "3"));
        assertTrue(logged("AppsFlyer", "track event af_login {level=3}"));

        // _inited is set to false by reflection to check that TrackEvent logs nothing before init,
        // then set back so later tests see an initialized AdjustManager.
        Field inited = AdjustManager.class.getDeclaredField("_inited");
        inited.setAccessible(true);
        inited.set(null, false);
        AdjustManager.TrackEvent("early");
        assertFalse(logged("Adjust", "track event early"));
        inited.set(null, true);
    }

    @Test
    public void platformAndAppInfo() {
        MainActivity activity = launch();
        // These expected values come from the test app's config and manifest: channel googleplay,
        // version name 1.0.0, version code 1 and country US.
        assertEquals("googleplay", PlatformInterface.ChannelName());
        assertFalse(PlatformInterface.DebugModel());
        assertFalse(PlatformInterface.LocalModel());
        assertTrue(PlatformInterface.Valied());
        assertEquals("1.0.0", activity.AppVersionName());
        assertEquals(1L, activity.AppVersionCode());
        assertEquals("US", activity.GetCountry());
    }

    @Test
    public void deviceActionsAndBackTwiceToExit() {
        MainActivity activity = launch();
        activity.setVibrate(200);
        // The shadow Vibrator records the last requested duration, so the 200 ms has to reach it
        // unchanged.
        assertEquals(200, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        activity.requestPermission("android.permission.CAMERA", 7);
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed and only shows the toast. After 2100 ms the exit window has
        // passed, so the next press counts as a first press again: a second toast and no finish. A
        // press right after that one finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("Press again to exit!", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clipboardDeviceStateAndStatusBar() throws Exception {
        MainActivity activity = launch();
        ClipboardUtil.copyTextToClipboard("invite 42");
        assertEquals("invite 42", ClipboardUtil.getTextFromClipboard());

        DeviceStateChecker checker = new DeviceStateChecker(activity);
        assertFalse(checker.isAirPlaneModeOn());
        // Airplane mode is read from the global setting on each call, so writing 1 changes the
        // answer of the same checker.
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        assertTrue(checker.isAirPlaneModeOn());
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // With no SIM, isAnySimCardAlready is false. With the SIM ready and the network operator
        // set to 46000, the checker is expected to match CHINA_MOBILE and not CHINA_UNICOM.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertFalse(checker.isAnySimCardAlready());
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setNetworkOperator("46000");
        assertTrue(checker.isSimCardAlready(MetaInfo.NetOperatorType.CHINA_MOBILE));
        assertFalse(checker.isSimCardAlready(MetaInfo.NetOperatorType.CHINA_UNICOM));

        assertFalse(NotchScreenHelper.hasNotchScreen());
        NotchScreenHelper.hideStatusBar();
        // hideStatusBar leaves exactly the fullscreen flag set, and showStatusBar resets the flags
        // to SYSTEM_UI_FLAG_VISIBLE.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, activity.getWindow().getDecorView().getSystemUiVisibility());
        NotchScreenHelper.showStatusBar();
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void nativeHandOffsAndContexts() throws Exception {
        MainActivity activity = launch();
        // Two TeddyContext classes in different packages both report the files dir's parent as the
        // writable path. The sdk one sets up without error here, while the other one's
        // initNativeAndroidContext reaches nativeSetContext, which is not linked in the test JVM.
        assertEquals(activity.getFilesDir().getParent(), TeddyContext.getWritablePath());
        com.galvodex.crazycell.sdk.teddy.TeddyContext.initNativeAndroidContext();
        com.galvodex.crazycell.sdk.teddy.TeddyContext.setAndroidContext(activity);
        assertEquals(activity.getFilesDir().getParent(), com.galvodex.crazycell.sdk.teddy.TeddyContext.getWritablePath());
        try {
            TeddyContext.initNativeAndroidContext();
            fail();
        } catch (UnsatisfiedLinkError expected) {
            assertTrue(expected.getMessage().contains("nativeSetContext"));
        }

        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0);
        // With Android input off, onTouchEvent returns without reaching native code; with it on,
        // the event reaches PushTouchEvent. finally turns it off again so later tests are not
        // affected.
        AndroidInput.setUseAndroidInput(false);
        AndroidInput.onTouchEvent(touch);
        AndroidInput.setUseAndroidInput(true);
        try {
            AndroidInput.onTouchEvent(touch);
            fail();
        } catch (UnsatisfiedLinkError expected) {
            assertTrue(expected.getMessage().contains("PushTouchEvent"));
        } finally {
            AndroidInput.setUseAndroidInput(false);
        }

        final AtomicBoolean ran = new AtomicBoolean();
        // The runnable has already run when runOnUiThread returns.
        HeContext.runOnUiThread(() -> ran.set(true));
        assertTrue(ran.get());
        ran.set(false);
        // With no GL looper set, the task passed to runOnGLThread never runs, so ran stays false
        // to the end. Once a HandlerThread's looper is set, the task runs on that thread when its
        // looper is idled.
        HeContext.setUnityLooper(null);
        HeContext.runOnGLThread(() -> ran.set(true));
        HandlerThread glThread = new HandlerThread("GL");
        glThread.start();
        HeContext.setUnityLooper(glThread.getLooper());
        final Thread[] ranOn = new Thread[1];
        HeContext.runOnGLThread(() -> ranOn[0] = Thread.currentThread());
        shadowOf(glThread.getLooper()).idle();
        assertSame(glThread, ranOn[0]);
        assertFalse(ran.get());
        glThread.quit();
        HeContext.setUserId("u-9");
        assertEquals("u-9", HeContext.getUserId());
        // The launch time was recorded during start-up, so it is positive.
        assertTrue(HeContext.getLaunchTime() > 0);

        // The LuaJava test hook is checked only by its log line.
        test.LuaJava.test();
        assertTrue(logged("LuaJava", "this is luajava test"));
    }

    @Test
    public void preferencesAndMetaFacts() {
        GspUtils.write_string_preference(app(), "k", "v");
        GspUtils.write_int_preference(app(), "n", 3);
        GspUtils.write_bool_preference(app(), "b", true);
        assertEquals("v", GspUtils.read_string_preference(app(), "k"));
        assertEquals(3, GspUtils.read_int_preference(app(), "n"));
        // clear_preference removes every key, after which a string reads back as "" and a boolean
        // as false.
        GspUtils.clear_preference(app());
        assertEquals("", GspUtils.read_string_preference(app(), "k"));
        assertFalse(GspUtils.read_boolean_preference(app(), "b"));

        GspMetaInfo meta = GspMetaInfo.getInstance();
        assertEquals(app().getPackageName(), meta.getPackageName());
        assertEquals("1.0.0", meta.getApkVersion());
        assertEquals("020000000000", meta.getMacAddress());
        assertEquals("en", meta.getLanguage());
        // The session uuid is 32 characters long.
        assertEquals(32, meta.getSessionUuid().length());
        // Each getSeq_id call returns one more than the previous one; the left operand is
        // evaluated first, so for example 5 + 1 equals the next call's 6.
        assertEquals(meta.getSeq_id() + 1, meta.getSeq_id());
        assertNotNull(meta.getInstallKey());
        // The install key persists, so a freshly built GspMetaInfo returns the same key rather
        // than a new one.
        assertEquals(meta.getInstallKey(), new GspMetaInfo(GspEnvironment.getInstance()).getInstallKey());
        assertNull(meta.getApkCommentChannelId());
        assertEquals("nocrack", meta.getEquipment());
    }
}
