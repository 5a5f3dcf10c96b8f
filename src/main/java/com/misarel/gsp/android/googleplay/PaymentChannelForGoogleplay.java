/*
 * Connects the shared payment flow to Google Play billing through the Sdk singleton. init binds
 * the billing service, and a background daemon thread then fetches Play product details and caches
 * them in productJson and productMap. The product lookup methods answer from that cache once it
 * exists and from channel configuration before that. callPay opens the Play purchase screen; on
 * success it stores the purchase in Sdk's maps and sends it to the payment server off the main
 * thread. dealPaymentCallback later consumes the purchase, and constructRepayRequestParameters
 * resends every stored purchase plus orders that have none.
 */
package com.misarel.gsp.android.googleplay;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.bridge.GspBridge;
import com.misarel.gsp.android.config.PaymentDynamicConfigManager;
import com.misarel.gsp.android.exception.GspErrorCode;
import com.misarel.gsp.android.payment.AppOrderId;
import com.misarel.gsp.android.payment.OrderInitInfo;
import com.misarel.gsp.android.payment.PaymentChannel;
import com.misarel.gsp.android.utils.ContextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google支付通道
 *
 */
public class PaymentChannelForGoogleplay extends PaymentChannel {

    /**
     * Maps product id to Play details and stays null until the init thread's first successful
     * fetch. Only that thread writes it, and it writes productJson first, so a non-null productMap
     * means productJson is non-null too.
     */
    private volatile Map<String, GPProductInfo> productMap;
    private volatile JSONObject productJson;

    static final String TAG = PaymentChannelForGoogleplay.class.getName();

    /**
     * Runs server verification on a background AsyncTask because it does network I/O; callback and
     * params are passed unchanged to the inherited sendPaymentRequestToGspPaymentServer.
     */
    private void sendGspCheckRequest(final PaymentCallback callback, final String orderId, final Map<String, String> params) {
        ContextUtils.executeTask(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                sendPaymentRequestToGspPaymentServer(callback, orderId, params);
                return null;
            }
        }, new Void[0]);
    }

    @Override
    public String getProductInfoApi() {
        // Once the cache is loaded, the stored JSON is returned. Before that, each call queries
        // Play synchronously, so it can block. It returns null when no product ids are configured
        // or the query throws.
        if (productMap != null) {
            Log.d(TAG, "productMap!=null,productMap=" + productMap);
            return productJson.toString();
        }
        JSONObject jsonObject = getGooglePlayProductsInfos();
        if (jsonObject != null) {
            Log.d(TAG, "productMap==null,jsonObject!=null,jsonObject=" + jsonObject);
            return jsonObject.toString();
        }
        Log.d(TAG, "productMap==null,jsonObject==null");
        return null;
    }

    @Override
    public String getRemoteProductInfo(String productId, String item) {
        // Unlike getProductInfo, a product missing from the loaded map falls back to the channel
        // configuration instead of returning null.
        if (productMap != null && productMap.get(productId)!=null) {
            return productMap.get(productId).get(item);
        }
        return getProductInfo(getChannelId(), productId, item);
    }

    @Override
    public String getProductInfo(String productId, String item) {
        // Once the map is loaded it is the only source, so an id that Play did not return yields
        // null. Before loading, the value comes from the configuration lookup keyed by this
        // channel's id.
        if (productMap != null) {
            GPProductInfo product = productMap.get(productId);
            if(product == null){
                return null;
            }
            return product.get(item);
        }
        return getProductInfo(getChannelId(), productId, item);
    }

    public String getProductType(String productId) {
        // Goes through getProductInfo, so the type comes from configuration before the product
        // cache loads and from the cached Play details afterwards.
        return getProductInfo(productId, "googleplay.type");
    }

    /**
     * Splits the ids by configured type and queries Play in batches of at most MAX_GOOGLE_SIZE ids
     * per request, returning parsed details for whatever Play sends back. Ids that Play does not
     * know are simply absent. A batch whose query returns null adds nothing, and an exception from
     * GPProductInfo.parse propagates to the caller.
     */
    List<GPProductInfo> getGoogleProductInfos(Set<String> productIds) throws Exception{
        Log.i(TAG, "---Start getGoogleProductInfos(Set<String> productIds) in PaymentChannelForGoogleplay!!!");
        ArrayList<String> inappIds = new ArrayList<String>();
        ArrayList<String> subsIds = new ArrayList<String>();

        //商品组合 (google play官方服务器最大可支持到20の订阅产品）
        for (String productId : productIds) {
            String type = getProductType(productId);
            // Only gameCoin and inapp count as one-time products; any other type, including a
            // missing (null) one, is queried as a subscription.
            if (!"gameCoin".equals(type) && !"inapp".equals(type)) {
                subsIds.add(productId);
            }else{
                inappIds.add(productId);
            }
        }
        List<GPProductInfo> result = new ArrayList<GPProductInfo>(inappIds.size() + subsIds.size());

        ArrayList<String> productInfosUnit = new ArrayList<String>();
        //inapp in-app billing type
        if (inappIds.size() > 0) {
            for (int i = 0; i < inappIds.size(); ) {
                productInfosUnit.clear();
                // Batch bounds, for 45 ids: i=0 takes [0,20), i=20 takes [20,40), and at i=40 the
                // test 60<45 fails, so it takes the tail [40,45). i then becomes 60 and the loop
                // ends. Exactly 20 ids gives the single batch [0,20).
                if (i + Sdk.MAX_GOOGLE_SIZE < inappIds.size()) {
                    productInfosUnit.addAll(inappIds.subList(i, i + Sdk.MAX_GOOGLE_SIZE));
                } else {
                    productInfosUnit.addAll(inappIds.subList(i, inappIds.size()));
                }
                // productInfosUnit is shared by every batch of both types; it is cleared before
                // each query and then sent as that batch's id list.
                List<String> skuDetails = Sdk.getInstance().queryProductListByConfig("inapp", productInfosUnit, GspMetaInfo.getInstance().getPackageName());
                if(skuDetails != null){
                    for(String sku : skuDetails){
                        result.add(GPProductInfo.parse(sku));
                    }
                }
                i = i + Sdk.MAX_GOOGLE_SIZE;
            }
        }
        //subscribe
        if (subsIds.size() > 0) {
            // Same batching as the in-app loop, but each batch is queried with the type subs.
            for (int i = 0; i < subsIds.size(); ) {
                productInfosUnit.clear();
                if (i + Sdk.MAX_GOOGLE_SIZE < subsIds.size()) {
                    productInfosUnit.addAll(subsIds.subList(i, i + Sdk.MAX_GOOGLE_SIZE));
                } else {
                    productInfosUnit.addAll(subsIds.subList(i, subsIds.size()));
                }
                List<String> skuDetails = Sdk.getInstance().queryProductListByConfig("subs", productInfosUnit, GspMetaInfo.getInstance().getPackageName());
                if(skuDetails != null){
                    for(String sku : skuDetails){
                        result.add(GPProductInfo.parse(sku));
                    }
                }
                i = i + Sdk.MAX_GOOGLE_SIZE;
            }
        }
        return result;
    }

    //get google play products info
    public JSONObject getGooglePlayProductsInfos() {
        // Product ids come from the dynamic payment configuration for this channel; null means
        // none are configured, and no Play query is made.
        Set<String> productIds = PaymentDynamicConfigManager.getInstance().getAllProductIdInfos(getChannelId());
        if (productIds == null) {
            Log.i(TAG, "productIds is null !!!");
            return null;
        }
        try {
            // Any exception from querying or parsing is logged and turned into null, which makes
            // the init thread try again a second later.
            return GPProductInfo.parseList(getGoogleProductInfos(productIds));
        }catch (Exception ex){
            Log.e(TAG, ex.getMessage(), ex);
        }
        return null;
    }

    @Override
    public void init(final Activity activity, GspBridge bridge, PaymentCallback paymentCallback) {
        Log.i(TAG, "---start init order!");
        super.init(activity, bridge, paymentCallback);

        // Sdk runs this runnable after the billing service connects and owned purchases are
        // reloaded, and only if the network is reachable. It starts a separate daemon thread so
        // the blocking product queries stay off the service-connection callback.
        Sdk.getInstance().init(activity, new Runnable() {
            @Override
            public void run() {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Retries once per second until a fetch succeeds. An interrupted sleep
                        // ends the loop and leaves the cache unloaded, so lookups keep using
                        // configuration.
                        for (;;) {
                            JSONObject jsonObject = getGooglePlayProductsInfos();
                            if (jsonObject != null) {
                                // productJson must be set before productMap, because
                                // getProductInfoApi reads productJson whenever productMap is
                                // non-null.
                                productJson = jsonObject;
                                //build product map
                                Map<String,GPProductInfo> map = new HashMap<String,GPProductInfo>();
                                // Expects the fetched JSON to hold inapp and subs arrays whose
                                // entries carry productId. A JSONException stops the filling, but
                                // the partly filled map is still published below, and products
                                // missing from it then read as null in getProductInfo.
                                try {
                                    JSONArray inappProducts = jsonObject.getJSONArray("inapp");
                                    for(int i=0; i<inappProducts.length(); i++){
                                        map.put(inappProducts.getJSONObject(i).getString("productId"), GPProductInfo.parse(inappProducts.getJSONObject(i).toString()));
                                    }

                                    JSONArray subsProducts = jsonObject.getJSONArray("subs");
                                    for(int j=0; j<subsProducts.length(); j++){
                                        map.put(subsProducts.getJSONObject(j).getString("productId"), GPProductInfo.parse(subsProducts.getJSONObject(j).toString()));
                                    }
                                }catch (JSONException ex){
                                    Log.e(TAG, ex.getMessage(), ex);
                                }
                                productMap = map;
                                return;
                            }

                            try {
                                Thread.sleep(1000);
                            }catch (Exception ex){
                                break;
                            }
                        }
                    }
                });
                // A daemon thread, so a thread that is still retrying does not keep the process
                // alive.
                thread.setDaemon(true);
                thread.start();
            }
        });
    }

    @Override
    protected void callPay(AppOrderId appOrderId, final PaymentCallback paymentCallback, String productId, String iapId, Map<Integer, String> currentOrderInfoMap) {
        final String orderID = appOrderId.getOrderId();
        // Sdk keeps this callback as its single pending one and opens its purchase activity;
        // payResult arrives later with Play's response code, purchase data and signature.
        Sdk.getInstance().pay(this.activity, productId, orderID, new Sdk.SdkPayCallBack() {
            @Override
            public void payResult(int requestCode, int responseCode, String purchaseData, String dataSignature) {
                Log.i(PaymentChannelForGoogleplay.TAG, "=====================requestCode=" + requestCode);
                // A result whose request code differs from the one Sdk currently holds is reported
                // as an abort without looking at the response code.
                if(requestCode == Sdk.getInstance().getRequestCode()) {
                    Log.i(PaymentChannelForGoogleplay.TAG, "=====================responseCode=" + responseCode);

                    switch (responseCode) {
                        case Sdk.BILLING_RESPONSE_RESULT_OK: {
                            //保存购买数据并发送校验请求
                            try {
                                // Data and signature are stored under the order id.
                                // dealPaymentCallback can then consume the purchase, and
                                // constructRepayRequestParameters can resend it if verification
                                // must be repeated. A failure here or in building the request is
                                // reported as UNKNOWN.
                                Sdk.getInstance().getPurchaseDataMap().put(orderID, purchaseData);
                                Sdk.getInstance().getDataSignatureMap().put(orderID, dataSignature);
                                // Uses the same three-field format as
                                // constructRepayRequestParameters, here for one purchase: a JSON
                                // array holding one purchase-data string, one signature and one
                                // order id.
                                Map<String, String> send = new HashMap<String, String>(2);
                                JSONArray jsonArray = new JSONArray();
                                jsonArray.put(purchaseData);
                                send.put("purchaseDatas", jsonArray.toString());
                                send.put("dataSignatures", dataSignature);
                                send.put("orderIds", orderID);
                                Log.i(TAG, "Sdk.BILLING_RESPONSE_RESULT_OK===========================send = " + send.toString());
                                sendGspCheckRequest(paymentCallback, orderID, send);
                            }catch (Exception ex){
                                Log.e(TAG, ex.getMessage(), ex);
                                paymentCallback.onPayFailure(GspErrorCode.UNKNOWN, orderID, ex.getMessage());
                            }
                        }break;
                        case Sdk.BILLING_RESPONSE_RESULT_USER_CANCELED: {
                            paymentCallback.onPayAbort(orderID);
                        }break;
                        case Sdk.BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE: {
                            paymentCallback.onPayFailure(GspErrorCode.NET_ERROR, orderID, "Network connection is down");
                        }break;
                        case Sdk.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE: {
                            paymentCallback.onPayFailure(GspErrorCode.UNKNOWN, orderID, "Billing API version is not supported for the type requested");
                        }break;
                        case Sdk.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE: {
                            paymentCallback.onPayFailure(GspErrorCode.UNKNOWN, orderID, "Requested product is not available for purchase");
                        }break;
                        case Sdk.BILLING_RESPONSE_RESULT_DEVELOPER_ERROR: {
                            paymentCallback.onPayFailure(GspErrorCode.TRANSACTION_INVALID_ARGUMENT, orderID, "Invalid arguments provided to the API");
                        }break;
                        case Sdk.BILLING_RESPONSE_RESULT_ERROR: {
                            paymentCallback.onPayFailure(GspErrorCode.UNKNOWN, orderID, "Fatal error during the API action");
                        }break;
                        // An already owned item is reported with the payment-server pay error code
                        // rather than UNKNOWN, unlike the other Play failures.
                        case Sdk.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED: {
                            Log.i(PaymentChannelForGoogleplay.TAG, "BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED start... TRANSACTION_GSP_PAYMENT_SERVER_PAY_ERROR");
                            paymentCallback.onPayFailure(GspErrorCode.TRANSACTION_GSP_PAYMENT_SERVER_PAY_ERROR, orderID, "Failure to purchase since item is already owned");
                            Log.i(PaymentChannelForGoogleplay.TAG, "BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED end... TRANSACTION_GSP_PAYMENT_SERVER_PAY_ERROR");
                        }break;
                        case Sdk.BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED: {
                            paymentCallback.onPayFailure(GspErrorCode.UNKNOWN, orderID, "Failure to consume since item is not owned");
                        }break;
                        default: {
                            paymentCallback.onPayFailure(GspErrorCode.UNKNOWN, orderID, "responseCode error");
                        }
                    }
                }else{
                    Log.i(PaymentChannelForGoogleplay.TAG, "onPayAbort==========================orderID = " + orderID);
                    paymentCallback.onPayAbort(orderID);
                }
            }
        });
    }

    @Override
    protected boolean isPaymentPaySendFromFrontEnd() {
        return true;
    }

    @Override
    protected void dealPaymentCallback(String orderId) {
        Sdk.getInstance().consumePurchase(orderId);
    }

    @Override
    protected Map<String, String> constructRepayRequestParameters(Map<String, OrderInitInfo> orderInfo) {
        // Builds one resend request from every stored purchase plus the given orders that have no
        // purchase data. The three fields are parallel: the nth array element, nth signature and
        // nth order id belong together.
        Log.i(TAG, "orderInfo = " + orderInfo.toString());
        Map<String, String> send = new HashMap<String, String>(3);
        JSONArray jsonArray = new JSONArray();
        StringBuilder dataSignature = new StringBuilder();
        StringBuilder purchases = new StringBuilder();
        Map<String, String> purchaseDataMap = Sdk.getInstance().getPurchaseDataMap();

        // Stored purchases go first, including those reloaded from Play when the service
        // connected, whether or not they appear in orderInfo.
        for (Map.Entry<String, String> entry : purchaseDataMap.entrySet()) {
            String orderIdInMap = entry.getKey();
            jsonArray.put(entry.getValue());
            // The comma goes before every entry except the first, which keeps the signature and
            // order-id lists aligned with the array elements.
            if (dataSignature.length() > 0) {
                dataSignature.append(',');
                purchases.append(',');
            }
            dataSignature.append(Sdk.getInstance().getDataSignatureMap().get(orderIdInMap));
            purchases.append(orderIdInMap);
        }

        // Example: stored purchase A with orderInfo {A, B} gives purchaseDatas holding dataA and
        // the string {}, dataSignatures sigA,- and orderIds A,B. A is not repeated because of the
        // containsKey check.
        for (Map.Entry<String, OrderInitInfo> entry : orderInfo.entrySet()) {
            String orderId = entry.getKey();
            if (purchaseDataMap.containsKey(orderId)) continue;
            jsonArray.put("{}");//没有购买数据的订单用空对象占位
            if (dataSignature.length() > 0) {
                dataSignature.append(',');
                purchases.append(',');
            }
            dataSignature.append("-");
            purchases.append(orderId);
        }

        // With nothing stored and an empty orderInfo, the three keys are left out and an empty map
        // is returned.
        if(purchases.length() != 0) {
            send.put("purchaseDatas", jsonArray.toString());
            send.put("dataSignatures", dataSignature.toString());
            send.put("orderIds", purchases.toString());
            Log.i(TAG, "params = " + send.toString());
        }

        return send;
    }

    @Override
    public boolean isUseLocalOrderStorage() {
        // Returns false; pending purchases for this channel live in Sdk's in-memory maps, which
        // getPurchases refills from Play each time the service connects.
        return false;
    }

    @Override
    public int getChannelId() {
        // The same CHANNEL_NO is used by Sdk.consumePurchase, so both read product types from the
        // same configuration.
        return GoogleplayPayActivity.CHANNEL_NO;
    }
}
