/*
 * Builds the payment server, config and tracking URLs from caller-supplied base URLs plus the app
 * id, game user id and platform, and sends the requests through HttpUtils. getInstance returns one
 * shared instance. The init, pay and cancel calls all go through one path builder and differ only
 * in the action segment. Base URLs are concatenated as they are, so each must already end with a
 * slash.
 */
package com.misarel.gsp.android.payment;

import android.util.Log;

import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.dc.GspDcAgent;
import com.misarel.gsp.android.utils.HttpUtils;
import com.misarel.gsp.android.utils.StringUtils;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class GspPaymentSdk {
    private static final String TAG = "GspPaymentSdk";
    private static final String PAYMENT_CHECK_URL = "service/order/check";
    /**
     * The field and constructor are protected and the field is not final, so a subclass can create
     * and assign its own shared instance.
     */
    protected static GspPaymentSdk instance = new GspPaymentSdk();

    protected GspPaymentSdk() {
    }

    public static GspPaymentSdk getInstance() {
        return instance;
    }

    /**
     * postParams is appended verbatim after the app parameter, so it must already be an encoded
     * query string whose pairs are joined with '&'.
     */
    public void sendDcTrack(String dcServerUrl, String postParams) throws IOException {
        long currentTime = new Date().getTime();
        String appId = GspMetaHive.getInstance().getGspAppId();
        String url = dcServerUrl + "dc/t.png?s=" + currentTime + "&app="
                + appId + "&"
                + postParams;
        HttpUtils.stringFromUrl(url);
    }

    public void sendLogcenterTrack(String logServerUrl, String description, String category) throws Exception{
        JSONObject json = new JSONObject();
        json.put("app_name", "mobile_payment");
        json.put("user_id", GspMetaHive.getInstance().getGameUserId());
        json.put("priority", "4");
        json.put("platform", GspDcAgent.getInstance().getPlatform());
        json.put("message", description);
        json.put("category", category);
        json.put("app_id", GspMetaHive.getInstance().getGspAppId());
        // Only the JSON payload is URL-encoded. logServerUrl must not carry its own query, because
        // one is appended here with '?'.
        String url = logServerUrl + "?type=web&data=" + StringUtils.urlEnocdeUtf8(json.toString());
        Log.i(TAG, "sendLogcenterTrack url : " + url);
        HttpUtils.stringFromUrl(url);
    }

    private String getGspPaymentUrl(String paymentServerUrl, int payType, String action) {
        String appId = GspMetaHive.getInstance().getGspAppId();
        String gameUserId = GspMetaHive.getInstance().getGameUserId();

        // For example, payType 3 and action "init" yield base + "userpayment/v2/" + platform +
        // "/3/1/init/" + appId + "/" + gameUserId.
        return paymentServerUrl + "userpayment/v2/" + GspDcAgent.getInstance().getPlatform() + "/" + payType
                + "/1/" + action + "/" + appId + "/" + gameUserId;
    }
    
    public String getGspPaymentCancelUrl(String paymentServerUrl, int payType){
        return getGspPaymentUrl(paymentServerUrl, payType, "cancel");
    }
    
    public String getGspPaymentInitUrl(String paymentServerUrl, int payType){
        return getGspPaymentUrl(paymentServerUrl, payType, "init");
    }
    
    public String getGspPaymentPayUrl(String paymentServerUrl, int payType){
        return getGspPaymentUrl(paymentServerUrl, payType, "pay");
    }

    public String getGspPaymentConfigUrl(String gspZkServerUrl) {
        return gspZkServerUrl + "service/config/client";
    }

    public String sendPaymentInitRequest(String paymentServerUrl, int payType, Map<String, String> postParams) throws IOException{
        return HttpUtils.stringFromPost(getGspPaymentInitUrl(paymentServerUrl, payType), postParams);
    }

    public String sendPaymentPayRequest(String paymentServerUrl, int payType, Map<String, String> postParams) throws IOException{
        return HttpUtils.stringFromPost(getGspPaymentPayUrl(paymentServerUrl, payType), postParams);
    }

    public void sendPaymentCancelRequest(String zkServerUrl, int payType, String orderId) throws IOException{
        // The order id is added as a query parameter without any encoding.
        String cancelPaymentUrl = getGspPaymentCancelUrl(zkServerUrl, payType) + "?order_id=" + orderId;
        HttpUtils.stringFromUrl(cancelPaymentUrl);
    }

    public String sendPaymentCheckRequest(String zkServerUrl, String orderIds) throws IOException{
        String userId = GspMetaHive.getInstance().getGameUserId();
        // Neither orderIds nor userId is URL-encoded before being placed in the query.
        String url = zkServerUrl + PAYMENT_CHECK_URL + "?orderIds=" + orderIds + "&userId=" + userId;
        return HttpUtils.stringFromUrl(url);
    }

    public String sendPaymentCheckRequest(String zkServerUrl, String[] orderIds) throws IOException{
        // Joins the ids with commas, so {"a","b"} becomes the orderIds value "a,b".
        return sendPaymentCheckRequest(zkServerUrl, StringUtils.join(orderIds, ","));
    }
}
