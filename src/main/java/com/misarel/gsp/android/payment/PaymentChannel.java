/*
 * Runs in-app purchases for one payment channel and keeps each order's local record in step with
 * what the payment server reports. makePayment gathers game data and shows a progress dialog.
 * makePaymentWithGameData then creates a server order, stores it in localOrderStorage and hands it
 * to the subclass's callPay. That call's outcome flows through the private paymentCallback_*
 * methods, which send tracking, update or drop the stored order and notify globalPaymentCallback.
 * getPaymentCheckTimer reconciles leftover stored orders later through a supplement check and, for
 * front-end channels, a repay request. init must run before any other instance method, because
 * every flow reads the fields it sets.
 */
package com.misarel.gsp.android.payment;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.R;
import com.misarel.gsp.android.bridge.GspBridge;
import com.misarel.gsp.android.bridge.GspBridgeCallbackWrapper;
import com.misarel.gsp.android.bridge.ProgressUtil;
import com.misarel.gsp.android.config.GspResConfig;
import com.misarel.gsp.android.config.PaymentDynamicConfigManager;
import com.misarel.gsp.android.dc.GspDcAgent;
import com.misarel.gsp.android.exception.GspErrorCode;
import com.misarel.gsp.android.exception.GspException;
import com.misarel.gsp.android.utils.ContextUtils;
import com.misarel.gsp.android.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Subclasses supply getChannelId and callPay and may override the hooks that return null, false or
 * true by default to change request parameters, stored order data and when orders are re-sent.
 */
public abstract class PaymentChannel {
    private static final String TAG = "PaymentChannel";

    /**
     * Receives the final outcome of an order; orderId may be null when no order was created, for
     * example when init fails or login is missing.
     */
    public interface PaymentCallback {
        void onPaySuccess(String orderId);

        void onPayFailure(GspErrorCode errorCode, String orderId, String message);

        void onPayAbort(String orderId);

        void onPayPending(String orderId);
    }

    /**
     * Set once in init; used as the UI thread target for dialogs and as the context for local
     * storage and host configuration.
     */
    protected Activity activity;
    protected GspBridge bridge;
    /**
     * Game-facing callback; makePayment additionally requires it to be a GspBridgeCallbackWrapper
     * because it casts it to collect game data.
     */
    protected PaymentCallback globalPaymentCallback;
    protected LocalOrderStorage localOrderStorage;
    /**
     * Primary server host; every network call tries it first and, on IOException, retries once
     * against paymentHost_http.
     */
    protected String paymentHost;
    protected String paymentHost_http;
    protected String logCenterHost;

    /**
     * Fire-and-forget tracking on a background task; any exception is logged and swallowed, so a
     * tracking failure never changes the payment outcome.
     */
    protected void sendPaymentTrack(final String queryString) {
        ContextUtils.executeTask(new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    GspPaymentSdk.getInstance().sendDcTrack(paymentHost, queryString);
                } catch (Exception e) {
                    Log.e(TAG, "Unable to send payment track to ", e);
                }
                return null;
            }
        }, new Void[0]);
    }

    /**
     * Same background, exception-swallowing pattern as sendPaymentTrack, but targets the log
     * center host with a message and tag.
     */
    protected void sendLogcenterTrack(final String msg, final String tag) {
        ContextUtils.executeTask(new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    GspPaymentSdk.getInstance().sendLogcenterTrack(logCenterHost, msg, tag);
                } catch (Exception e) {
                    Log.e(TAG, "Unable to send logcenter track to ", e);
                }
                return null;
            }
        }, new Void[0]);
    }

    /**
     * Initialize.
     *
     * @param activity              Activity.
     * @param gspBridge             GspBridge.
     * @param paymentCallback       paymentCallback.
     */
    public void init(Activity activity, GspBridge gspBridge, PaymentCallback paymentCallback) {
        this.activity = activity;
        this.bridge = gspBridge;
        this.globalPaymentCallback = paymentCallback;
        // Local order records are scoped by channel id, so getChannelId must already return its
        // final value when init runs.
        this.localOrderStorage = new LocalOrderStorage(activity, getChannelId());
        paymentHost = GspResConfig.getPaymentHost(this.activity);
        paymentHost_http = GspResConfig.getPaymentHost_http(this.activity);
        logCenterHost = GspResConfig.getLogCenterHost(this.activity);
    }

    /**
     * Returns the numeric identifier of this payment channel. It should be unique among all available
     * payment channels.
     *
     * @return the channel identifier.
     */
    public abstract int getChannelId();

    /**
     * Default returns null; channels that fetch product data remotely override it.
     */
    public String getProductInfoApi() {
        return null;
    }

    /**
     * Reads one key from the dynamic product configuration; an empty or missing value is logged as
     * a config error and still returned as is.
     */
    public static String getProductInfo(int channelId, String productId, String key) {

        String r = PaymentDynamicConfigManager.getInstance().getProductInfo(channelId, productId, key);

        if (TextUtils.isEmpty(r)) {
            Log.e(TAG, String.format("Config error: Unable to find '%s' for product '%s' in channel %d", key, productId,
                    channelId));
        }
        return r;
    }

    /**
     * Unlike getProductCount, a missing or non-integer price is not caught here: Integer.parseInt
     * throws NumberFormatException to the caller.
     */
    public static int getProductPrice(int channelId, String productId) {
        return Integer.parseInt(getProductInfo(channelId, productId, "price"));
    }

    public static String getProductName(int channelId, String productId) {
        return getProductInfo(channelId, productId, "name");
    }

    public static String getProductCurrency(int channelId, String productId) {
        return getProductInfo(channelId, productId, "currency");
    }

    /**
     * Returns 0 both when count is missing and when it is not an integer, so callers cannot tell
     * the two cases apart.
     */
    public static int getProductCount(int channelId, String productId) {
        String ct = getProductInfo(channelId, productId, "count");
        if (!TextUtils.isEmpty(ct)) {
            try {
                return Integer.parseInt(ct);
            } catch (Exception e) {
                Log.e(TAG, String.format(
                        "Config error for 'count' for product '%s' in channel %d, must be integer", productId,
                        channelId), e);
            }
        }
        return 0;
    }

    public String getProductInfo(String productId, String key) {
        return getProductInfo(getChannelId(), productId, key);
    }

    /**
     * Default delegates to the local configuration; makePaymentWithGameData reads price and
     * currency through this method, so an override changes what goes into the init request.
     */
    public String getRemoteProductInfo(String productId, String key) {
        return getProductInfo(productId, key);
    }

    /**
     * Call when payment process success.
     *
     * @param orderId optional, the order-id.
     */
    private void paymentCallback_onPaySuccess(String orderId) {
        // Always passes isRepay false, so the global callback is notified even when the success
        // comes from the repay or supplement paths.
        paymentCallback_onPayStatus(orderId, "success", false);
    }

    /**
     * Call when payment process fail.
     *
     * @param error   error message.
     * @param orderId the order-id.
     */
    private void paymentCallback_onPayFailure(GspErrorCode error, String orderId, String info,
                                              boolean isRepay) {
        final String gspUserId = GspMetaHive.getInstance().getGameUserId();
        // Without an order id there is no stored record to touch, but tracking and the callback
        // below still run.
        if (!TextUtils.isEmpty(orderId)) {
            switch (error) {
                case TRANSACTION_GSP_PAYMENT_SERVER_PAY_ERROR:
                    // A payment server failure keeps the order stored with a server-issue state
                    // rather than dropping it.
                    localOrderStorage.updateState(orderId, OrderInitInfo.STATE_GSP_PAYMENT_SREVER_ISSUE);
                    break;
                case TRANSACTION_GAME_SERVER_ERROR:
                case TRANSACTION_GSP_PAYMENT_SERVER_CHECK_ERROR:
                case TRANSACTION_DUPLICATED_ORDER:
                case TRANSACTION_CONSUMER_FAILURE:
                    // These errors mean payment may have happened but delivery or checking failed,
                    // so the subclass hook runs and the order is kept with the supplier-issue
                    // state.
                    dealPaymentCallback(orderId);
                    localOrderStorage.updateState(orderId, OrderInitInfo.STATE_SUPPLIER_ISSUE);
                    break;
                default:
                    // Any other error code discards the stored order, so it is not picked up by
                    // later checks.
                    localOrderStorage.remove(orderId);
            }
        }
        sendPaymentTrack("channel=" + getChannelId()
                + "&user=" + gspUserId
                + "&result=failed"
                + "&ecode=" + error
                + "&emsg=" + StringUtils.urlEnocdeUtf8(info));
        sendLogcenterTrack("paymentCallback onPayFailure orderId:" + orderId
                + "errorCode:" + error + "errorMsg:" + info, "callback");
        // isRepay suppresses the game notification for outcomes found during background repay,
        // where no purchase is in progress on screen.
        if (!isRepay) {
            globalPaymentCallback.onPayFailure(error, orderId, info);
        }
    }

    /**
     * Tracks the payment status, updates the local order storage and notifies the global callback.
     *
     * @param orderId orderId
     * @param status  status
     */
    private void paymentCallback_onPayStatus(String orderId, String status, boolean isRepay) {
        final String gspUserId = GspMetaHive.getInstance().getGameUserId();
        sendPaymentTrack("channel=" + getChannelId() + "&user=" + gspUserId
                + "&result=" + status);
        sendLogcenterTrack("paymentCallback onPayStatus payment callback orderId : "
                + orderId + " payStatus : " + status, "callback");
        // Only the literals "success", "abort" and "pending" are handled; any other status is
        // tracked and logged and changes nothing else.
        if (status.equals("success")) {
            // The record is removed before dealPaymentCallback and the global callback run, so a
            // later supplement check will not report the same order again.
            localOrderStorage.remove(orderId);
            dealPaymentCallback(orderId);
            if (!isRepay) {
                globalPaymentCallback.onPaySuccess(orderId);
            }
        } else if (status.equals("abort")) {
            if (!TextUtils.isEmpty(orderId)) {
                localOrderStorage.remove(orderId);
                // The cancel request runs off the UI thread; the https attempt is retried on the
                // http host only for IOException, and failures are only logged.
                ContextUtils.executeTask(new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        try {
                            GspPaymentSdk.getInstance().sendPaymentCancelRequest(paymentHost, getChannelId(), orderId);
                        } catch (IOException pe) {
                            Log.e(TAG, "Unable to send payment cancel request from https server", pe);
                            try {
                                GspPaymentSdk.getInstance().sendPaymentCancelRequest(paymentHost_http, getChannelId(), orderId);
                            } catch (Exception e) {
                                Log.e(TAG, "Unable to send payment cancel request", pe);
                            }
                        }
                        return null;
                    }
                }, new Void[0]);
            }
            if (!isRepay) {
                globalPaymentCallback.onPayAbort(orderId);
            }
        } else if (status.equals("pending")) {
            // Front-end channels leave the pending order's stored state unchanged; other channels
            // mark it STATE_PENDING.
            if (!isPaymentPaySendFromFrontEnd()) {
                localOrderStorage.updateState(orderId, OrderInitInfo.STATE_PENDING);
            }
            if (!isRepay) {
                globalPaymentCallback.onPayPending(orderId);
            }
        }

    }

    /**
     * Empty hook, called on success and on supplier-side failures before the local state is
     * updated.
     */
    protected void dealPaymentCallback(String orderId) {

    }

    /**
     * Call when payment process abort.
     *
     * @param orderId the order-id.
     */
    private void paymentCallback_onPayAbort(String orderId, boolean isRepay) {
        paymentCallback_onPayStatus(orderId, "abort", isRepay);
    }

    /**
     * Call when payment process pend.
     */
    private void paymentCallback_onPayPending(String orderId, boolean isRepay) {
        paymentCallback_onPayStatus(orderId, "pending", isRepay);
    }
    /**
     * Timer to check the unknown status payment after app created.
     */
    public Runnable getPaymentCheckTimer() {
        // The periodic check clears timed-out records first, even when no user is logged in, and
        // skips network work until a game user id exists.
        return new Runnable() {
            @Override
            public void run() {
                localOrderStorage.clearTimeoutMessages();
                if (TextUtils.isEmpty(GspMetaHive.getInstance().getGameUserId())) {
                    return;
                }
                try {
                    sendPaymentSupplementCheckRequest();
                } catch (Exception e) {
                    Log.e(TAG, "Unable to check payment status", e);
                    // A failed supplement check also skips the repay request for this run.
                    return;
                }
                try {
                    sendRepayRequest();
                } catch (Exception e) {
                    Log.e(TAG, "Unable to send repay request", e);
                }
            }
        };
    }

    /**
     * Send payment-init request to GSP-Payment server.
     *
     * @param productId     product id.
     * @param price         price.
     * @param currency      currency.
     * @param extendString  extend parameter.
     * @param gameDataMap   game data collected for the payment.
     * @return AppOrderId
     * @throws IOException
     * @throws GspException
     */
    protected AppOrderId sendPaymentInitRequest(String productId, String price, String currency, String extendString,
                                                Map<Integer, String> gameDataMap) throws IOException, GspException {
        // The current time in milliseconds serves as the random value, e.g. 1700000000000 becomes
        // "1700000000000".
        final String random = String.valueOf((new Date()).getTime());

        Map<String, String> params = new HashMap<>(20);
        params.put("random", random);
        params.put("product_id", productId);
        params.put("price", price);
        // String.valueOf turns a null currency into the text "null" rather than leaving the value
        // null.
        params.put("currency", String.valueOf(currency));
        params.put("client", "Android");
        params.put("client_version", GspMetaInfo.getInstance().getApkVersion());
        params.put("client_detail", GspMetaInfo.getInstance().getDeviceModel());
        params.put("locale", GspMetaInfo.getInstance().getCountry());
        params.put("language", GspMetaInfo.getInstance().getLanguage());
        params.put("platform", GspDcAgent.getInstance().getPlatform());
        params.put("server_id", GspMetaHive.getInstance().getGameServerId());
        params.put("zone_id", GspMetaHive.getInstance().getGameZoneId());
        params.put("dcsession_id", GspMetaInfo.getInstance().getSessionUuid());
        // 12 is the game data index of the role level
        params.put("level", gameDataMap.get(12));
        params.put("udid", GspMetaInfo.getInstance().getUdid());

        Map<String, String> paramsExtend = getAdditionalParametersToInitRequest();
        if (paramsExtend != null) {
            // Subclass parameters are added after the defaults, so they overwrite any default key
            // with the same name.
            params.putAll(paramsExtend);
        }
        if (!TextUtils.isEmpty(extendString)) {
            params.put("extend", extendString);
        }

        Log.d(TAG, "payment init data : " + params);

        String jsonString;
        try {
            jsonString = GspPaymentSdk.getInstance().sendPaymentInitRequest(paymentHost, getChannelId(), params);
        }catch (IOException pe){
            Log.d(TAG, "can't init order from https server");
            // A second IOException from the fallback host propagates to makePaymentWithGameData,
            // which reports TRANSACTION_INIT_FAILURE.
            jsonString = GspPaymentSdk.getInstance().sendPaymentInitRequest(paymentHost_http, getChannelId(), params);
        }

        sendLogcenterTrack("init order return : " + jsonString, "init");

        // The raw server response is logged to the log center before parsing, so malformed
        // responses remain visible.
        return AppOrderId.fromJson(jsonString);
    }

    /**
     * When false, sendRepayRequest goes on even if no orders are stored, letting
     * constructRepayRequestParameters alone drive the request.
     */
    public boolean isUseLocalOrderStorage() {
        return true;
    }

    /**
     * True means the channel's front end reports success directly: no server check after callPay,
     * pending state is not stored, and by default repay requests are enabled.
     */
    protected boolean isPaymentPaySendFromFrontEnd() {
        return false;
    }

    protected Map<String, String> getProductExtendParametersToLocalOrderStorage(String productId, String extendString) {
        return null;
    }

    /**
     * Checks the order status on the payment server after the sdk pay api reports success.
     *
     * @param orderId
     */
    protected void checkPaymentStatusForMakePayment(final String orderId) {
        // The check runs behind a progress dialog, which must be started from the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressUtil.showAsync(activity, R.string.title_payment_check, R.string.body_payment_check,
                        new Runnable() {

                            @Override
                            public void run() {
                                OrderStatus result;
                                try {
                                    result = sendPaymentCheckRequestForMakePayment(orderId);
                                } catch (ParseException pe) {
                                    Log.e(TAG, "Unable to check payment status, " + pe.getMessage(), pe);
                                    paymentCallback_onPayFailure(
                                            GspErrorCode.TRANSACTION_GSP_PAYMENT_SERVER_CHECK_ERROR, orderId,
                                            "Parse payment server return error", false);
                                    return;
                                } catch (Exception e) {
                                    Log.e(TAG, "Unable to check payment status, " + e.getMessage(), e);
                                    paymentCallback_onPayFailure(
                                            GspErrorCode.TRANSACTION_GSP_PAYMENT_SERVER_PAY_ERROR, orderId,
                                            "Connect payment server error", false);
                                    return;
                                }
                                switch (result) {
                                    // INIT means the server has not yet recorded the payment, so
                                    // it is reported as pending rather than failed.
                                    case INIT:
                                        paymentCallback_onPayPending(orderId, false);
                                        break;
                                    case SUCCESS:
                                        paymentCallback_onPaySuccess(orderId);
                                        break;
                                    // Both cancellation and charge-back report abort, which
                                    // removes the local order and sends a cancel request.
                                    case CANCELLED:
                                    case CHARGE_BACK:
                                        paymentCallback_onPayAbort(orderId, false);
                                        break;
                                    // NO_ORDER, FRAUD and UNKNOWN fall into the default branch of
                                    // paymentCallback_onPayFailure, which drops the stored order;
                                    // GAME_SERVER_FAILURE keeps it.
                                    case NO_ORDER:
                                        paymentCallback_onPayFailure(GspErrorCode.TRANSACTION_NO_ORDER, orderId,
                                                "No such order", false);
                                        break;
                                    case FRAUD:
                                        paymentCallback_onPayFailure(GspErrorCode.TRANSACTION_VERIFY_FAILURE, orderId,
                                                "Fraud order", false);
                                        break;
                                    case GAME_SERVER_FAILURE:
                                        paymentCallback_onPayFailure(GspErrorCode.TRANSACTION_GAME_SERVER_ERROR,
                                                orderId, "Game server error", false);
                                        break;
                                    case UNKNOWN:
                                        paymentCallback_onPayFailure(GspErrorCode.TRANSACTION_UNKNOWN, orderId,
                                                "Unknown State", false);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
            }
        });
    }

    /**
     * Subclasses start the channel's own purchase UI and must report the outcome through the
     * supplied callback, not globalPaymentCallback.
     */
    protected abstract void callPay(AppOrderId orderId, PaymentCallback callback, String productId, String extendString,
                                    Map<Integer, String> gameDataMap);

    /**
     * Bit tests run in a fixed order, so the first match wins. For example, 7 has bit 4 set and
     * gives CHARGE_BACK, 11 gives SUCCESS through its low two bits, 1 gives GAME_SERVER_FAILURE,
     * 24 gives FRAUD, and 2 gives UNKNOWN; a non-numeric state throws NumberFormatException.
     */
    private static OrderStatus paymentResultFromString(String orderState) {
        int orderStateCode = Integer.parseInt(orderState);
        if (orderStateCode == 0) {
            return OrderStatus.INIT;
        } else if ((orderStateCode & 0x4) == 0x4) {
            return OrderStatus.CHARGE_BACK;
        } else if ((orderStateCode & 0x3) == 0x3) {
            return OrderStatus.SUCCESS;
        } else if ((orderStateCode & 0x1) == 0x1) {
            return OrderStatus.GAME_SERVER_FAILURE;
        } else if ((orderStateCode & 0x8) == 0x8) {
            return OrderStatus.FRAUD;
        } else if ((orderStateCode & 0x10) == 0x10) {// cancel
            return OrderStatus.CANCELLED;
        }
        return OrderStatus.UNKNOWN;
    }

    /**
     * Sends a check request for the given order and returns its status.
     *
     * @param orderId order id.
     * @return a payment result from server.
     * @throws IOException    if there is a network issue
     * @throws ParseException if the returning JSON string is malformat
     */
    protected OrderStatus sendPaymentCheckRequestForMakePayment(String orderId) throws IOException, ParseException {
        // The same HTTPS-then-HTTP fallback as the other requests; the fallback's IOException
        // propagates.
        String jsonString;
        try {
            jsonString = GspPaymentSdk.getInstance().sendPaymentCheckRequest(paymentHost, orderId);
        }catch (IOException pe){
            Log.d(TAG, "can't check order from https server");
            jsonString = GspPaymentSdk.getInstance().sendPaymentCheckRequest(paymentHost_http, orderId);
        }

        JSONParser parser = new JSONParser();
        JSONObject retObj = (JSONObject) parser.parse(jsonString);
        // Only the first entry of "orders" is read; an empty array or a non-success result both
        // count as NO_ORDER.
        if ("success".equals(retObj.get("result"))) {
            JSONArray array = (JSONArray) retObj.get("orders");
            if (array.size() > 0) {
                JSONObject obj = (JSONObject) array.get(0);
                return paymentResultFromString((String) obj.get("state"));
            } else {
                return OrderStatus.NO_ORDER;
            }
        } else {
            Log.e(TAG, "Unable to get order '" + orderId + "' status:" + retObj.get("message"));
            return OrderStatus.NO_ORDER;
        }
    }

    protected PaymentResult sendPaymentRequestToGspPaymentServer(Map<String, String> initialParams)
            throws IOException, ParseException {
        String json;
        try{
            json = GspPaymentSdk.getInstance().sendPaymentPayRequest(paymentHost, getChannelId(), initialParams);
        }catch (IOException pe){
            Log.d(TAG, "can't pay from https server");
            json = GspPaymentSdk.getInstance().sendPaymentPayRequest(paymentHost_http, getChannelId(), initialParams);
        }
        Log.d(TAG, "result from payment server:" + json);
        sendLogcenterTrack("result from payment server:" + json, "callback");
        // The response is logged raw before parsing; the caller treats a null return as a server
        // failure.
        return PaymentResult.fromJSON(json);
    }

    /**
     * Turns one pay or repay response into per-order callbacks. orderId is the order being paid,
     * or null for repay, and is used only for overall failures.
     */
    protected void sendPaymentRequestToGspPaymentServer(PaymentCallback callback, String orderId,
                                                        Map<String, String> initialParams) {
        try {
            PaymentResult paymentResult = sendPaymentRequestToGspPaymentServer(initialParams);
            if (paymentResult == null) {
                callback.onPayFailure(GspErrorCode.TRANSACTION_GSP_PAYMENT_SERVER_PAY_ERROR, orderId,
                        "Unable to request from payment server");
                return;
            }
            GspErrorCode output = ResultCode.errorCodeFromResultCode(paymentResult.getExtractResult());
            // A non-success overall code ends processing only when an order id is known; in repay,
            // where orderId is null, the per-order results are still examined.
            if (output != GspErrorCode.SUCCESS && orderId != null) {
                callback.onPayFailure(output, orderId, paymentResult.getResultMessage());
            } else {
                int sumResult = 0;
                if (paymentResult.getResults() != null) {
                    // deal with the order information returned from server
                    for (OrderResult orderR : paymentResult.getResults()) {
                        String oid = orderR.getOrderId();
                        // Entries without an order id are skipped and do not count toward
                        // sumResult.
                        if (oid != null) {
                            sumResult += 1;
                            output = ResultCode.errorCodeFromResultCode(orderR.getResultType());
                            if (output != GspErrorCode.SUCCESS) {
                                callback.onPayFailure(output, oid, orderR.getMessage());
                                continue;
                            }
                            switch (orderR.getState()) {
                                case CANCELLED:
                                    callback.onPayAbort(oid);
                                    break;
                                case SUCCESS:
                                    callback.onPaySuccess(oid);
                                    break;
                                case FRAUD:
                                    callback.onPayFailure(GspErrorCode.TRANSACTION_CONSUMER_FAILURE, oid,
                                            "Fraud order");
                                    break;
                                default:
                                    callback.onPayFailure(GspErrorCode.TRANSACTION_UNKNOWN, oid,
                                            "Unknown return state: " + orderR.getState());
                                    break;
                            }
                        }
                    }
                }
                // If no entry carried an order id, for example because results were null or empty,
                // a single TRANSACTION_UNKNOWN failure is reported for orderId.
                if (sumResult == 0) {
                    callback.onPayFailure(GspErrorCode.TRANSACTION_UNKNOWN, orderId, paymentResult.getResultMessage());
                }
            }
        } catch (Exception e) {
            sendLogcenterTrack("Unable to request from payment server ," + "exception:" + e.getMessage(), "callback ");
            callback.onPayFailure(GspErrorCode.TRANSACTION_GSP_PAYMENT_SERVER_PAY_ERROR, orderId,
                    "Unable to request from payment server");
        }
    }

    /**
     * Default null means only the role level (index 12) is collected.
     */
    protected int[] getGameDataIndexForChannel() {
        return null;
    }

    /**
     * Readiness depends only on a non-empty game user id.
     */
    public boolean isPayReady() {
        return !TextUtils.isEmpty(GspMetaHive.getInstance().getGameUserId());
    }

    public void makePayment(final String productId, final String extendData) {
        if (!isPayReady()) {
            // not ready for payment, abort
            globalPaymentCallback.onPayFailure(GspErrorCode.TRANSACTION_NEED_LOGIN, null, "Not ready for payment init");
            return;
        }
        int[] index;
        int[] channelIndex = getGameDataIndexForChannel();
        // make sure the role level (index 12) is always collected
        if (channelIndex != null && channelIndex.length > 0) {
            boolean needLevel = true;
            for (int i = 0; i < channelIndex.length; i++) {
                if (channelIndex[i] == 12) {
                    needLevel = false;
                    break;
                }
            }
            if (needLevel) {
                int[] tmpIndex = new int[channelIndex.length + 1];
                System.arraycopy(channelIndex, 0, tmpIndex, 0, channelIndex.length);
                tmpIndex[channelIndex.length] = 12;
                index = tmpIndex;
            } else {
                index = channelIndex;
            }
        } else {
            index = new int[]{12};
        }
        ((GspBridgeCallbackWrapper) globalPaymentCallback).getData(index, new GspBridgeCallbackWrapper.DataCollectCallback() {
            @Override
            public void onDataCollect(String[] dataMap) {
                final Map<Integer, String> gameDataMap = new HashMap<>(dataMap.length);
                // parsing the game data
                if (index.length == dataMap.length) {
                    for (int i = 0; i < dataMap.length; i++) {
                        gameDataMap.put(index[i], dataMap[i]);
                    }
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressUtil.showAsync(activity, R.string.title_payment_init, R.string.body_payment_init,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // The init request and callPay setup run inside the
                                        // progress dialog's task, which ProgressUtil.showAsync
                                        // starts from the UI thread.
                                        makePaymentWithGameData(productId, extendData, gameDataMap);
                                    }
                                });
                    }
                });
            }
        });
    }

    protected void makePaymentWithGameData(final String productId, final String extendString, final Map<Integer, String> gameDataMap) {
        try {
            // Order: create the server order, store it locally, then start the channel payment.
            // The stored record exists before any callback can update or remove it.
            final AppOrderId order = sendPaymentInitRequest(productId, getRemoteProductInfo(productId, "price"),
                    getRemoteProductInfo(productId, "currency"), extendString, gameDataMap);
            localOrderStorage.add(order.getOrderId(), GspMetaInfo.getInstance().getSessionUuid(), productId,
                    extendString, getProductExtendParametersToLocalOrderStorage(productId, extendString));
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    callPay(order, new PaymentCallback() {
                        @Override
                        public void onPaySuccess(String orderId) {
                            // Front-end channels trust the channel's success report; others
                            // confirm it with the payment server, which may turn it into pending,
                            // abort or failure.
                            if (isPaymentPaySendFromFrontEnd()) {
                                // direct sends the success callback
                                paymentCallback_onPaySuccess(orderId);
                            } else {
                                checkPaymentStatusForMakePayment(orderId);
                            }
                        }

                        @Override
                        public void onPayFailure(GspErrorCode errorCode, String orderId, String message) {
                            paymentCallback_onPayFailure(errorCode, orderId, message, false);
                        }

                        @Override
                        public void onPayAbort(String orderId) {
                            paymentCallback_onPayAbort(orderId, false);
                        }

                        @Override
                        public void onPayPending(String orderId) {
                            paymentCallback_onPayPending(orderId, false);
                        }
                    }, productId, extendString, gameDataMap);
                }
            });
        } catch (Exception e) {
            // A null order id here means no local record is touched; only tracking and the global
            // failure callback run.
            paymentCallback_onPayFailure(GspErrorCode.TRANSACTION_INIT_FAILURE, null, e.getMessage(), false);
        }
    }

    /**
     * Checks the status of unresolved orders stored locally.
     *
     * @throws IOException
     * @throws ParseException
     */
    @SuppressWarnings("unchecked")
    protected void sendPaymentSupplementCheckRequest() throws IOException, ParseException {
        Map<String, OrderInitInfo> items = localOrderStorage.getAll();
        // With nothing stored there is no request.
        if (items == null || items.size() == 0) {
            return;
        }
        StringBuilder allOrder = new StringBuilder(items.size() * 16);
        for (Map.Entry<String, OrderInitInfo> en : items.entrySet()) {
            // Only orders their records allow to be re-checked are joined into one comma-separated
            // list, for example "a1,b2".
            if (en.getValue().canResendSuppliment()) {
                if (allOrder.length() > 0) {
                    allOrder.append(',');
                }
                allOrder.append(en.getKey());
            }
        }
        if (allOrder.length() > 0) {
            String jsonString;
            try{
                jsonString = GspPaymentSdk.getInstance().sendPaymentCheckRequest(paymentHost, allOrder.toString());
            } catch (IOException pe){
                Log.e(TAG, "can't supplement check from https server");
                jsonString = GspPaymentSdk.getInstance()
                        .sendPaymentCheckRequest(paymentHost_http, allOrder.toString());
            }
            JSONParser parser = new JSONParser();
            JSONObject retObj = (JSONObject) parser.parse(jsonString);
            if ("success".equals(retObj.get("result"))) {
                JSONArray array = (JSONArray) retObj.get("orders");
                List<String> removingKeys = new ArrayList<>(array.size());
                // Each returned order is matched by order_id. Entries with an empty id are
                // skipped, and a non-numeric state throws out of the loop before any removals.
                for (JSONObject obj : (List<JSONObject>) array) {
                    int stateCode = Integer.parseInt((String) obj.get("state"));
                    String keyForStorage = (String) obj.get("order_id");
                    if (TextUtils.isEmpty(keyForStorage)) {
                        continue;
                    }
                    // State 3 takes the success path, which removes the record and notifies the
                    // game. States 0 and 1 stay stored for a later check, and any other state,
                    // including 7, is removed without a callback.
                    if (stateCode == 3) {
                        paymentCallback_onPaySuccess(keyForStorage);
                    } else if (stateCode != 0 && stateCode != 1) {
                        // Other status than INIT, make sure to remove them from storage
                        removingKeys.add(keyForStorage);
                    }
                }
                if (removingKeys.size() > 0) {
                    // Removals are applied after the loop in one batch.
                    localOrderStorage.remove(removingKeys);
                }
            } else {
                Log.e(TAG, "Unable to get orders status:" + retObj.get("message"));
            }
        }
    }

    /**
     * Builds extra parameters for the repay request from the given orders.
     */
    protected Map<String, String> constructRepayRequestParameters(Map<String, OrderInitInfo> initInfos) {
        // Default null; the stored orders are sent only through the parameters this hook builds
        // from them.
        return null;
    }

    protected boolean needSendRepayRequest() {
        return isPaymentPaySendFromFrontEnd();
    }

    protected void sendRepayRequest() throws IOException, ParseException {
        if (!needSendRepayRequest()) {
            return;
        }
        // Runs only when needSendRepayRequest is true, which by default means the channel is in
        // front-end mode.
        Map<String, OrderInitInfo> orderInitItems = localOrderStorage.getAll();
        if (isUseLocalOrderStorage() && (orderInitItems == null || orderInitItems.size() == 0)) {
            return;
        }
        Map<String, OrderInitInfo> repayItems = new HashMap<>(orderInitItems.size());
        for (Map.Entry<String, OrderInitInfo> en : orderInitItems.entrySet()) {
            // Each record decides from the current session id whether its payment can be re-sent.
            if (en.getValue().canResendPaymentProcess(
                    GspMetaInfo.getInstance().getSessionUuid())) {
                repayItems.put(en.getKey(), en.getValue());
            }
        }

        Map<String, String> repayParameters = constructRepayRequestParameters(repayItems);
        // The request goes out if any order qualified or the hook produced parameters; only
        // repayParameters is sent, with a null order id.
        if (repayItems.size() > 0 || (repayParameters != null && repayParameters.size() > 0)) {

            sendPaymentRequestToGspPaymentServer(new PaymentCallback() {
                @Override
                public void onPaySuccess(String orderId) {
                    // Repay success uses the normal success path, so the game is notified and the
                    // record removed.
                    paymentCallback_onPaySuccess(orderId);
                }

                @Override
                public void onPayFailure(GspErrorCode errorCode, String orderId, String message) {
                    // Failures and pending results pass isRepay true: storage and tracking are
                    // updated but the game is not called.
                    paymentCallback_onPayFailure(errorCode, orderId, message, true);
                }

                @Override
                public void onPayAbort(String orderId) {
                    // An abort here removes the record directly: no cancel request, tracking or
                    // game callback.
                    localOrderStorage.remove(orderId);
                    // no need to call the globalCallback
                }

                @Override
                public void onPayPending(String orderId) {
                    paymentCallback_onPayPending(orderId, true);
                }
            }, null, repayParameters);
        }
    }

    /**
     * Adds extra parameters to PAYMENT-INIT request towards Gsp Server.
     *
     * @return a set of key-separated pair map.
     */
    public Map<String, String> getAdditionalParametersToInitRequest() {
        // Default null adds nothing; any non-null map is merged into the init parameters and can
        // overwrite defaults.
        return null;
    }
}
