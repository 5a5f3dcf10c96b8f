/*
 * Base for platform SDK bridges: subclasses supply the login, account-switch, exit and init hooks,
 * and the public login, switchAccount and exit methods only move onto the activity's UI thread
 * before calling them. registerCallback wraps the game's callback, builds payment channels by
 * reflection from configured ids and mapped class names, and keys them by channel id so callPay,
 * getPaymentChannel and getSupportPaymentChannelIds can look them up. A daemon timer, started
 * once, runs every channel's check runnable every five seconds while a game user id is set,
 * reading the channel list that registerCallback last stored.
 */
package com.misarel.gsp.android.bridge;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.misarel.gsp.android.AppTaskManager;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.config.GspResConfig;
import com.misarel.gsp.android.config.PaymentDynamicConfigManager;
import com.misarel.gsp.android.exception.GspConfigurationError;
import com.misarel.gsp.android.exception.GspErrorCode;
import com.misarel.gsp.android.notification.GSPMessageProvider;
import com.misarel.gsp.android.notification.gcm.GcmMessageProvider;
import com.misarel.gsp.android.payment.PaymentChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public abstract class GspBridge {
    /**
     * Forwarded to the game by GspBridgeCallbackWrapper, which posts each call to the game thread;
     * onRefreshToken carries the same three values as a successful login.
     */
    public interface LogoutCallback {
        void onLogoutSuccess();

        void onLogoutFailure();

        void onRefreshToken(String userId, String platformToken, String authToken);
    }

    public interface LoginCallback {
        void onLoginSuccess(String userId, String platformToken, String authToken);

        void onLoginFailure();

        void onLoginAbort();
    }

    public interface ExitCallback {
        void onNoSDKExit();

        void onSDKExit(boolean success);
    }

    /** SDKでログインします */
    protected abstract void loginInUIThread();

    protected abstract void loginInUIThread(String userId);

    /** SDKでログアウトします */
    protected abstract void switchAccountInUIThread();

    /** SDKを起動します */
    public abstract void init();

    /** SDKを終了します */
    protected abstract void exitInUIThread();

    /**
     * Milliseconds, as java.util.Timer reads it: checks are five seconds apart.
     */
    private static int SUPPLIEMENT_CHECK_INTERVAL = 5 * 1000;
    private static String TAG = "GspBridge";
    /**
     * Written by registerCallback on the calling thread and read on each tick by the timer thread,
     * so volatile makes a replaced list visible there; null means the checker has not been started
     * yet.
     */
    private volatile List<Runnable> paymentCheckTimerList;
    /**
     * Keyed by PaymentChannel.getChannelId; if two channels share an id the later one replaces the
     * earlier here, while both keep their check runnables in paymentCheckTimerList.
     */
    private Map<Integer, PaymentChannel> paymentChannels;
    protected Activity activity;
    private String paymentHost;

    protected String getPaymentHost() {
        return paymentHost;
    }

    protected GspBridgeCallbackWrapper gspBridgeCallback;

    /**
     * Call before login, pay or channel lookup, because it sets activity, gspBridgeCallback and
     * paymentChannels. Each call builds new channel instances; the checker timer started by the
     * first call runs the check timers of the latest.
     */
    public void registerCallback(Activity activity, GspBridgeCallback callback) {
        gspBridgeCallback = new GspBridgeCallbackWrapper(callback);
        this.activity = activity;
        // Must follow the assignment above, because getSupportPaymentChannels passes activity to
        // GspResConfig to resolve class names.
        PaymentChannel[] supportPaymentChannels = getSupportPaymentChannels();
        paymentChannels = new HashMap<>(supportPaymentChannels.length);
        List<Runnable> checkTimers = new ArrayList<>(supportPaymentChannels.length);
        for (PaymentChannel channel : supportPaymentChannels) {
            channel.init(activity, this, gspBridgeCallback);
            paymentChannels.put(channel.getChannelId(), channel);
            checkTimers.add(channel.getPaymentCheckTimer());
        }
        // Read before the list is replaced, so only the first call, with the field still null,
        // starts a timer; later calls just swap the list, which the timer uses from its next tick.
        boolean checkerStarted = paymentCheckTimerList != null;
        paymentCheckTimerList = checkTimers;
        if (!checkerStarted) {
            startPaymentSupplementChecker();
        }
    }

    public boolean isSameActivity(Activity activity) {
        return this.activity == activity;
    }

    public boolean isActivityLandscape() {
        return isActivityLandscape(this.activity);
    }

    public static boolean isActivityLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void setExtraFunction() {}

    /**
     * 登入用戶.
     */
    public void login() {
        // runOnUiThread runs the hook at once when already on the UI thread and posts it
        // otherwise, so login may return before the SDK call happens.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginInUIThread();
            }
        });
    }

    public void login(final String userId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginInUIThread(userId);
            }
        });

    };

    /**
     * 登出用戶.
     */
    public void switchAccount() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switchAccountInUIThread();
            }
        });
    }

    /**
     * 退出遊戲
     */
    public void exit() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                exitInUIThread();
            }
        });
    }

    /**
     * 課金
     * @param productId 商品ID
     */
    public void callPay(String productId, String extendString) {
        // With exactly one channel its id is used; with none the loop below never runs, so nothing
        // is paid and no callback fires.
        if (paymentChannels.size() > 1) {
            throw new GspConfigurationError("Payment channel more than one, please use callPay(channelId,productId,extendString)");
        }
        for (int channelId : paymentChannels.keySet()) {
            callPay(channelId, productId, extendString);
            break;
        }
    }

    public int getVerifyProtocolVersion() {
        return 1;
    };

    /**
     * 課金
     *
     * @param channelId 通道ID
     * @param productId 商品ID
     */
    public void callPay(int channelId, String productId, String extendString) {
        // An unknown id is reported through the wrapper with a null order id rather than thrown,
        // so the game hears of it on its own thread.
        PaymentChannel channel = paymentChannels.get(channelId);
        if (channel == null) {
            gspBridgeCallback.onPayFailure(
                            GspErrorCode.TRANSACTION_GAME_CONFIGURATION_ERROR,
                            null,
                            "Payment channel not found:" + channelId);
            return;
        }
        channel.makePayment(productId, extendString);
    }

    public GSPMessageProvider createMessageProvider() {
        Log.i(TAG, "GspBridge.createMessageProvider()");
        return new GcmMessageProvider();
    }

    private PaymentChannel[] getSupportPaymentChannels() {
        int[] channels = PaymentDynamicConfigManager.getInstance().getChannels();
        List<PaymentChannel> channelList = new ArrayList<PaymentChannel>(channels.length);
        for (int index = 0; index < channels.length; index++) {
            int channelId = channels[index];
            // The id from the dynamic config maps to a class name through the resource config,
            // read via activity.
            String paymentChannelClassName = GspResConfig.getPaymentChannelClassName(activity, channelId);
            try {
                Class<?> clazz = Class.forName(paymentChannelClassName);
                // Needs an accessible no-argument constructor; any failure here, including a class
                // that is not a PaymentChannel, is logged and that id is skipped rather than
                // failing registration.
                PaymentChannel channel = (PaymentChannel) clazz.newInstance();
                channelList.add(channel);
                Log.d(TAG, "Successfully add channel:" + channelId + ", class:" + paymentChannelClassName);
            } catch (Exception e) {
                Log.e(TAG, "Unable to create instance of channel:" + channelId + ", className:" + paymentChannelClassName);
            }
        }
        // Sized to the created channels only, so failed ones leave no null entries
        return channelList.toArray(new PaymentChannel[channelList.size()]);
    }

    public int[] getSupportPaymentChannelIds() {
        // Ids come out in HashMap iteration order, not the order the config listed them.
        int[] result = new int[paymentChannels.size()];
        int index = 0;
        for (int id : paymentChannels.keySet()) {
            result[index] = id;
            index++;
        }
        return result;
    }

    public PaymentChannel getPaymentChannel(int channelId) {
        return paymentChannels.get(channelId);
    }

    private void startPaymentSupplementChecker() {
        // The second argument makes this a daemon thread, so it alone does not keep the JVM alive.
        Timer timer = new Timer("PaymentSupplementChecker", true);
        AppTaskManager.TaskFactory factory = new AppTaskManager.TaskFactory() {

            @Override
            public TimerTask createTask() {
                return new TimerTask() {

                    @Override
                    public void run() {
                        // No checks run until the game user id is non-empty; TextUtils.isEmpty
                        // also treats null as empty.
                        if (!TextUtils.isEmpty(GspMetaHive.getInstance().getGameUserId())) {
                            // Reads the volatile field at each tick, so a list stored by a later
                            // registerCallback is used from the next run onward.
                            for (Runnable r : paymentCheckTimerList) {
                                r.run();
                            }
                        }
                    }
                };
            }
        };
        AppTaskManager taskManager = new AppTaskManager(timer, factory, SUPPLIEMENT_CHECK_INTERVAL,
                        SUPPLIEMENT_CHECK_INTERVAL, false);
        taskManager.addApplicationEventListener();
        taskManager.schdule();
    }
}
