/*
 * Drives the payment SDK the way the game does, through the GspProxy singleton, and checks results
 * in two places: callback log lines under the tag GspBridgeCallbackImp, and the text read back by
 * printed() and awaitPrinted. A purchase needs a fixed order of calls. First launch(), then
 * setUser(), then callPay. callPay saves an order in LocalOrderStorage for channel 53 and queues
 * the store screen, which launchStore or start then opens. The singletons, the log and the app's
 * shared preferences carry state between steps, so a test that fills the Sdk maps clears them
 * afterwards.
 */
package com.misarel.gsp.android.googleplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.BillingServiceStandIn;
import com.galvodex.crazycell.android.MainActivity;
import com.galvodex.crazycell.host.GameHost;
import com.galvodex.crazycell.sdk.gsp.GspProxy;
import com.misarel.gsp.android.AppTestBase;
import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspLocalStorage;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.exception.GspErrorCode;
import com.misarel.gsp.android.payment.LocalOrderStorage;
import com.misarel.gsp.android.payment.OrderInitInfo;
import com.misarel.gsp.android.payment.OrderStatus;
import com.misarel.gsp.android.payment.PaymentChannel;
import com.misarel.gsp.android.payment.ResultCode;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Login, the game user, buying and prices, through GspProxy as the game calls it.
 */
public class PaymentTest extends AppTestBase {

    /**
     * Matches by prefix, so callers may give only the start of a message; the log keeps every
     * entry until ShadowLog.clear(), so an earlier line still counts.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GspBridgeCallbackImp")) {
            if (item.msg.startsWith(message)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets game user 900001 with role r1; callPay before this fails with TRANSACTION_NEED_LOGIN,
     * as buyingBeforeTheGameUserIsSetNeedsLogin shows.
     */
    private static void setUser() {
        GspProxy.getInstance().changeGameUserId("900001", "1", "1", "S1", "r1", "Hero");
    }

    /** Buys coin_pack_100 up to the store's purchase screen; returns the payment server's order id. */
    private static String buyUpToTheStore() throws Exception {
        GspProxy.getInstance().callPay("coin_pack_100", "ext");
        // peekNextStartedActivity leaves the intent queued, so launchStore or start can still take
        // it afterwards.
        await("the purchase screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        // The order id is read from the printed init line, e.g. "payment init: order X for
        // coin_pack_100" gives X.
        Matcher order = Pattern.compile("payment init: order (\\S+) for coin_pack_100").matcher(printed());
        assertTrue(order.find());
        // The order must already be saved under channel 53 before the store screen runs.
        assertTrue(new LocalOrderStorage(app(), 53).getAll().containsKey(order.group(1)));
        return order.group(1);
    }

    private GoogleplayPayActivity launchStore() {
        // getNextStartedActivity takes the queued intent off the queue, so it is consumed by this
        // launch.
        return launch(GoogleplayPayActivity.class, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void loginSwitchAccountAndLoginAgain() {
        launch();
        GspProxy.getInstance().login();
        assertTrue(logged("onLoginSuccessuserID=stub:1234"));
        // A second login while already logged in is refused, and switchAccount is what logs out.
        GspProxy.getInstance().login();
        assertTrue(logged("onLoginFailure"));
        GspProxy.getInstance().switchAccount();
        assertTrue(logged("onLogoutSuccess"));
        // The log must be cleared here, or the first success line alone would satisfy the last
        // assertion.
        ShadowLog.clear();
        GspProxy.getInstance().login();
        assertTrue(logged("onLoginSuccessuserID=stub:1234"));
    }

    @Test
    public void gameUserIsStoredAndAnEmptyOneRejected() {
        launch();
        // An empty game user id is dropped, so nothing is stored.
        GspProxy.getInstance().changeGameUserId("", "1", "1", "S1", "r1", "Hero");
        assertNull(GspMetaHive.getInstance().getGameUserIdInStorage());
        setUser();
        assertEquals("900001", GspLocalStorage.getStringValueByKey(app(), GspLocalStorage.KEY.metahive_game_userid));
        assertEquals("r1", GspMetaHive.getInstance().getGameRoleId());
    }

    @Test
    public void buyingBeforeTheGameUserIsSetNeedsLogin() throws Exception {
        launch();
        GspProxy.getInstance().callPay("coin_pack_100", "ext");
        // No game user is set, so no order exists and the game is told of the failure with a null
        // order id.
        assertTrue(logged("onPayFailure errorCode=TRANSACTION_NEED_LOGIN"));
        awaitPrinted("UnitySendMessage GspPaymentListener.GspOnPayFailure(null)");
    }

    @Test
    public void unpaidPurchaseFails() throws Exception {
        launch();
        setUser();
        String orderId = buyUpToTheStore();
        // No paid purchase comes back from the store here, so the screen reports failure and the
        // order leaves local storage.
        launchStore();
        awaitPrinted("UnitySendMessage GspPaymentListener.GspOnPayFailure(" + orderId + ")");
        assertFalse(new LocalOrderStorage(app(), 53).getAll().containsKey(orderId));
    }

    private static long checkerThreads() {
        // Counts live threads by name, so a second checker started by initBridge would raise the
        // count.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("PaymentSupplementChecker")).count();
    }

    @Test
    public void pendingOrdersAreCheckedAgainEveryFiveSeconds() throws Exception {
        MainActivity activity = launch();
        setUser();
        String orderId = buyUpToTheStore();
        // registering again keeps the one checker, which runs the new channels' checks
        long checkers = checkerThreads();
        // Registering the bridge again must leave the number of checker threads unchanged.
        GspProxy.getInstance().initBridge(activity);
        assertEquals(checkers, checkerThreads());
        // localOrderStorage is private in PaymentChannel, so reflection is used to reach the
        // channel's own instance.
        Field storage = PaymentChannel.class.getDeclaredField("localOrderStorage");
        storage.setAccessible(true);
        PaymentChannel channel = GspEnvironment.getInstance().getBridge().getPaymentChannel(53);
        ((LocalOrderStorage) storage.get(channel)).updateState(orderId, OrderInitInfo.STATE_PENDING);
        awaitPrinted("payment check: " + orderId + " of user 900001 -> [{\"order_id\":\"" + orderId + "\",\"state\":\"0\"}]");
    }

    /** The store after the user has paid; test code only. */
    static class PaidStore extends BillingServiceStandIn {
        /**
         * Token passed to the last consumePurchase call; null until one happens.
         */
        String consumed;
        /**
         * Counts getBuyIntent calls, so the test can check the purchase was started once.
         */
        int buyIntents;

        PaidStore() {
            // Path is relative to the working directory of the test run.
            super(new File("stubs/billing_catalog.json"));
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            buyIntents++;
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", 0);
            // Any PendingIntent serves as BUY_INTENT, because the paid result is handed to
            // onActivityResult directly.
            result.putParcelable("BUY_INTENT", PendingIntent.getActivity(app(), 0, new Intent("store.BUY"), 0));
            return result;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            consumed = purchaseToken;
            return 0;
        }
    }

    @Test
    public void paidPurchaseIsVerifiedDeliveredAndConsumed() throws Exception {
        PaidStore store = new PaidStore();
        // Connected before launch, so this store is in place when the app starts.
        GameHost.connectBillingService(store);
        launch();
        setUser();
        String orderId = buyUpToTheStore();
        ActivityController<GoogleplayPayActivity> screen = start(GoogleplayPayActivity.class,
                shadowOf(app()).getNextStartedActivity());
        // turning the device recreates the screen; the purchase started once goes on
        GoogleplayPayActivity storeScreen = screen.recreate().get();
        assertEquals(1, store.buyIntents);
        // developerPayload holds the order id from buyUpToTheStore, which matches this purchase to
        // that saved order.
        Intent paid = new Intent()
                .putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"orderId\":\"GPA.1\",\"productId\":\"coin_pack_100\",\"purchaseToken\":\"tok-1\",\"developerPayload\":\"" + orderId + "\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "sig-1");
        // The result goes straight to the recreated screen under the request code the Sdk uses.
        storeScreen.onActivityResult(Sdk.getInstance().getRequestCode(), Activity.RESULT_OK, paid);
        awaitPrinted("UnitySendMessage GspPaymentListener.GspOnPaySuccess(" + orderId + ")");
        assertTrue(printed().contains("payment pay: order " + orderId + " -> SUCCESS"));
        // Token tok-1 must reach consumePurchase, and the purchase data must leave the Sdk map
        // once delivered.
        assertEquals("tok-1", store.consumed);
        assertFalse(Sdk.getInstance().getPurchaseDataMap().containsKey(orderId));
    }

    @Test
    public void priceAndCurrencyComeFromTheStore() throws Exception {
        launch();
        // Prices arrive from the store asynchronously, so the test waits for the first one.
        await("store details", () -> "0.99".equals(GspProxy.getInstance().getPayCash("coin_pack_100")));
        assertEquals("usd", GspProxy.getInstance().getPayType("coin_pack_100"));
        assertEquals("4.99", GspProxy.getInstance().getPayCash("vip_month"));
        // An unknown product gives an empty price but still the currency usd.
        assertEquals("", GspProxy.getInstance().getPayCash("no_such_product"));
        assertEquals("usd", GspProxy.getInstance().getPayType("no_such_product"));
    }

    @Test
    public void orderStatesAndResultCodes() throws Exception {
        // paymentResultFromString is private and static, hence setAccessible and invoke with a
        // null target.
        Method fromString = PaymentChannel.class.getDeclaredMethod("paymentResultFromString", String.class);
        fromString.setAccessible(true);
        // codes[i] must map to states[i], e.g. "3" to SUCCESS and "16" to CANCELLED; the code
        // string doubles as the assertion message.
        String[] codes = {"0", "3", "7", "1", "8", "16", "32"};
        OrderStatus[] states = {OrderStatus.INIT, OrderStatus.SUCCESS, OrderStatus.CHARGE_BACK,
                OrderStatus.GAME_SERVER_FAILURE, OrderStatus.FRAUD, OrderStatus.CANCELLED, OrderStatus.UNKNOWN};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i], states[i], fromString.invoke(null, codes[i]));
        }
        // Result codes 0, 13, 12, 31 and 40 map to their own GSP error codes, while 25 gives
        // TRANSACTION_UNKNOWN.
        assertEquals(GspErrorCode.SUCCESS, ResultCode.errorCodeFromResultCode(0));
        assertEquals(GspErrorCode.TRANSACTION_DUPLICATED_ORDER, ResultCode.errorCodeFromResultCode(13));
        assertEquals(GspErrorCode.TRANSACTION_CONSUMER_FAILURE, ResultCode.errorCodeFromResultCode(12));
        assertEquals(GspErrorCode.TRANSACTION_GSP_PAYMENT_SERVER_PAY_ERROR, ResultCode.errorCodeFromResultCode(31));
        assertEquals(GspErrorCode.TRANSACTION_GAME_SERVER_ERROR, ResultCode.errorCodeFromResultCode(40));
        assertEquals(GspErrorCode.TRANSACTION_UNKNOWN, ResultCode.errorCodeFromResultCode(25));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void localOrdersKeepStatesExpireAndStayBounded() {
        // Channel 7 keeps its own storage, apart from channel 53 used by the purchase tests.
        LocalOrderStorage storage = new LocalOrderStorage(app(), 7);
        storage.add("o1", "p", "coin_pack_100", "ext", null);
        storage.updateState("o1", OrderInitInfo.STATE_PENDING);
        // A fresh instance reads back the pending state, so updateState must persist it.
        OrderInitInfo stored = new LocalOrderStorage(app(), 7).getAll().get("o1");
        assertEquals(OrderInitInfo.STATE_PENDING, stored.getState());
        // A pending order may be resent as a supplement, but canResendPaymentProcess("p") is
        // false.
        assertTrue(stored.canResendSuppliment());
        assertFalse(stored.canResendPaymentProcess("p"));

        // Writes an order 8 days old straight into the preferences file init_orders_7 under the
        // key orders, where the next LocalOrderStorage loads it from.
        org.json.simple.JSONObject orders = new org.json.simple.JSONObject();
        orders.put("old", new OrderInitInfo(1, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8), "p", "coin_pack_100", null, null).toJSONObject());
        app().getSharedPreferences("init_orders_7", 0).edit().putString("orders", orders.toJSONString()).commit();
        storage = new LocalOrderStorage(app(), 7);
        storage.add("o2", "p", "coin_pack_100", "ext", null);
        // Only o2 remains, because the 8-day-old order is cleared as timed out.
        storage.clearTimeoutMessages();
        assertEquals(1, storage.getAll().size());
        // o3 to o52 add 50 more, 51 in all; the count staying 50 with o2 gone shows the earliest
        // order is dropped.
        for (int i = 3; i <= 52; i++) {
            storage.add("o" + i, "p", "coin_pack_100", null, null);
        }
        assertEquals(50, storage.getAll().size());
        assertFalse(storage.getAll().containsKey("o2"));
    }

    @Test
    public void repayParametersAndProductAliases() throws Exception {
        // A1 has purchase data and a signature in the Sdk maps, and A has neither.
        Sdk.getInstance().getPurchaseDataMap().put("A1", "pA");
        Sdk.getInstance().getDataSignatureMap().put("A1", "sA");
        Map<String, OrderInitInfo> requested = new HashMap<String, OrderInitInfo>();
        requested.put("A1", new OrderInitInfo(1, 0, "p", "coin_pack_100", null, null));
        requested.put("A", new OrderInitInfo(2, 0, "p", "coin_pack_100", null, null));
        try {
            Map<String, String> repay = new PaymentChannelForGoogleplay().constructRepayRequestParameters(requested);
            // Missing entries are filled with "{}" for data and "-" for the signature, in the same
            // order as orderIds.
            assertEquals("[\"pA\",\"{}\"]", repay.get("purchaseDatas"));
            assertEquals("sA,-", repay.get("dataSignatures"));
            assertEquals("A1,A", repay.get("orderIds"));
        } finally {
            Sdk.getInstance().getPurchaseDataMap().clear();
            Sdk.getInstance().getDataSignatureMap().clear();
        }

        // productId, type and price_currency_code come back under name, googleplay.type and
        // currency; price is 1.99 without the sign, while display_price keeps "$1.99".
        GPProductInfo info = GPProductInfo.parse("{\"productId\":\"vip\",\"type\":\"subs\",\"price\":\"$1.99\","
                + "\"price_amount_micros\":1990000,\"price_currency_code\":\"USD\",\"title\":\"VIP\",\"description\":\"d\"}");
        assertEquals("vip", info.get("name"));
        assertEquals("subs", info.get("googleplay.type"));
        assertEquals("1.99", info.get("price"));
        assertEquals("$1.99", info.get("display_price"));
        assertEquals("USD", info.get("currency"));
        assertNull(info.get("no_such_key"));
    }
}
