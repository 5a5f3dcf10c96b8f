/*
 * Wraps the Google Play In-app Billing service (AIDL interface, API version 3) as a process-wide
 * singleton. init binds the service; when it connects, purchases Play still reports as owned are
 * loaded into purchaseDataMap and dataSignatureMap, and only then is the caller's runnable run.
 * pay hands a purchase to GoogleplayPayActivity and keeps the result callback here.
 * consumePurchase later removes a stored purchase, first consuming it on Play when its configured
 * type is gameCoin. Service calls need mService, which is null before the connection and after a
 * disconnect.
 */
package com.misarel.gsp.android.googleplay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.payment.PaymentChannel;
import com.misarel.gsp.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Sdk {

    public static final int API_VERSION = 3;
    /**
     * Largest id list sent in one getSkuDetails request; the channel splits longer lists into
     * batches of this size.
     */
    public static final int MAX_GOOGLE_SIZE = 20;

    // Response codes of the Google Play billing API

    /**
     * Success
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;

    /**
     * User pressed back or canceled a dialog
     */
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    /**
     * Billing API version is not supported for the type requested
     */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /**
     * Requested product is not available for purchase
     */
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;

    /**
     * Invalid arguments provided to the API. This error can also indicate
     * that the application was not correctly signed or properly set up for
     * in-app billing in Google Play, or does not have the necessary permissions in its manifest
     */
    public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;

    /**
     * Fatal error during the API action
     */
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;

    /**
     * Failure to purchase since item is already owned
     */
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;

    /**
     * Failure to consume since item is not owned
     */
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    /**
     * Network connection is down
     */
    public static final int BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE = 2;

    /**
     * Set by the service connection and null before it connects or after it disconnects.
     * consumePurchase checks for null; the query methods instead catch the resulting exception and
     * log it.
     */
    private IInAppBillingService mService = null;
    /**
     * Holds purchase JSON keyed by order id (from a pay result) or by developerPayload (when
     * reloaded by getPurchases); dataSignatureMap uses the same keys for the matching signatures.
     */
    private Map<String, String> purchaseDataMap = new HashMap<String, String>();
    private Map<String, String> dataSignatureMap = new HashMap<String, String>();
    public String currency;

    static final String TAG = Sdk.class.getName();

    protected static Sdk instance = new Sdk();
    public static Sdk getInstance() {
        return instance;
    }

    protected Sdk(){

    }

    public String getCurrency(){
        return currency;
    }

    public void setCurrency(String currency){
        this.currency = currency;
    }

    public void init(final Activity activity, final Runnable initFinishedRunnable) {
        ServiceConnection mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log.i(TAG, ">>>>>>>>>>>>>>>init mService start>>>>>>>>>>>>>>>");
                mService = IInAppBillingService.Stub.asInterface(service);
                Log.i(TAG, ">>>>>>>>>>>>>>>init mService end>>>>>>>>>>>>>>>");
                // Owned purchases are reloaded before the product fetch starts, so purchases not
                // yet consumed are available to resend and consume.
                getPurchases("inapp", activity);
                getPurchases("subs", activity);
                // The runnable runs only if the network is reachable at this moment; otherwise it
                // is skipped for this connection, and nothing here runs it later.
                if (NetworkUtils.isConnect(activity)) {
                    initFinishedRunnable.run();
                }
            }
        };

        Log.i(TAG, ">>>>>>>>>>>>>>>start activity onCreate>>>>>>>>>>>>>>>");
        Intent serviceIntent =
                new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Restricting the intent to the Play Store package makes it explicit, which newer Android
        // versions require for bindService.
        serviceIntent.setPackage("com.android.vending");
        activity.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
        Log.i(TAG, ">>>>>>>>>>>>>>> end activity onCreate >>>>>>>>>>>>>>>");
    }


    public interface SdkPayCallBack {
        void payResult(int requestCode, int responseCode, String purchaseData, String dataSignature);
    }

    private SdkPayCallBack callBack;
    private int requestCode;

    public SdkPayCallBack getCallBack(){
        return callBack;
    }

    /**
     * Replaces any earlier callback, so getCallBack exposes only the latest purchase's callback.
     * The product and order ids reach the activity as intent extras.
     */
    public void pay(Activity ctx, String productId, String orderId, Sdk.SdkPayCallBack callback){
        this.callBack = callback;
        Intent intent = new Intent(ctx, GoogleplayPayActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("orderId", orderId);
        ctx.startActivity(intent);
    }

    /**
     * The channel's payResult compares the code it receives with this value to decide whether the
     * result belongs to the current purchase request.
     */
    public void setRequestCode(int requestCode){
        this.requestCode = requestCode;
    }

    public int getRequestCode(){
        return this.requestCode;
    }

    public IInAppBillingService getMService(){
        return mService;
    }

    public Map<String, String> getPurchaseDataMap(){
        return purchaseDataMap;
    }

    public Map<String, String> getDataSignatureMap(){
        return dataSignatureMap;
    }

    /**
     * Only products whose configured type is gameCoin are consumed on Play. Their entries are
     * dropped only when Play answers OK, so a failed consume leaves them stored. Other types,
     * inapp included, are removed from memory without a Play call, and any exception is logged
     * with the entries left in place.
     */
    public void consumePurchase(String orderID){
        try {
            String info = purchaseDataMap.get(orderID);
            // Returns without doing anything when the order has no stored data, for example
            // because it was already consumed, or when the service is not connected.
            if (info == null || mService == null) {
                Log.w(TAG, "purchaseData or mService is null");
                return;
            }
            JSONObject json = new JSONObject(info);
            String retPurchaseToken = json.getString("purchaseToken");
            String gameProductId = json.getString("productId");
            String type = PaymentChannel.getProductInfo(GoogleplayPayActivity.CHANNEL_NO, gameProductId, "googleplay.type");
            if("gameCoin".equals(type)) {
                int requestResponse = mService.consumePurchase(API_VERSION, GspMetaInfo.getInstance().getPackageName(), retPurchaseToken);
                Log.i(TAG, ">>>>>>>>>>>>>>>>>>>>> consumeResponse = " + requestResponse);
                if (requestResponse == BILLING_RESPONSE_RESULT_OK) {
                    purchaseDataMap.remove(orderID);
                    dataSignatureMap.remove(orderID);
                }
            }else{
                Log.i(TAG, ">>>>>>>>>>>>>>>>>>>>> subs not need consumer,remove it from memory");
                purchaseDataMap.remove(orderID);
                dataSignatureMap.remove(orderID);
            }
        }catch (Exception ex){
            Log.e(TAG, ex.getMessage(), ex);
        }
    }

    public void getPurchases(String querytype, Activity activity) {
        try {
            // A null continuation token requests the first page of owned items, and only that page
            // is read here.
            Bundle ownedItems = mService.getPurchases(API_VERSION, activity.getPackageName(), querytype, null);

            int response = ownedItems.getInt("RESPONSE_CODE");
            Log.i(TAG, querytype + " >>>>>>>>>>>>>>>>>>>> response = " + response);
            if (response == BILLING_RESPONSE_RESULT_OK) {
                ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                Log.i(TAG, querytype + " size of purchaseDataList == " + purchaseDataList.size());
                Log.i(TAG, querytype + " purchaseDataList = " + purchaseDataList);
                Log.i(TAG, querytype + " signatureList = " + signatureList);

                for (int i = 0; i < purchaseDataList.size(); ++i) {
                    try {
                        String purchaseData = purchaseDataList.get(i);
                        JSONObject json = new JSONObject(purchaseData);
                        // Entries are keyed by developerPayload, so a reloaded purchase matches an
                        // order only when its payload equals that order id. A purchase without a
                        // developerPayload field throws here and is skipped, while the other
                        // purchases still load.
                        String developerPayload = json.getString("developerPayload");
                        purchaseDataMap.put(developerPayload, purchaseData);
                        dataSignatureMap.put(developerPayload, signatureList.get(i));
                    }catch (Exception e) {
                        Log.e(TAG, e.getMessage(), e);
                    }
                }
            }
            Log.i(TAG, querytype + " purchaseDataMap = " + purchaseDataMap.toString() +
                    "\n" + "dataSignatureMap = " + dataSignatureMap.toString());
        }catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Returns one JSON object per product Play returned, with fields renamed to id, price, type,
     * pricemicros, currencycode, title and desc. A non-OK response gives an empty array, and any
     * exception, including a missing field in one product, gives null.
     */
    public JSONArray queryProductInfobyConfig(String querytype, ArrayList<String> skuList, Activity activity) {
        JSONArray ret = new JSONArray();
        Log.i(TAG, "query querytype=" + querytype + ",configProductIds=" + skuList.toString());

        try {
            Bundle queryb = new Bundle();
            queryb.putStringArrayList("ITEM_ID_LIST", skuList);
            Bundle skuDetails = mService.getSkuDetails(API_VERSION, activity.getPackageName(), querytype, queryb);

            int response = skuDetails.getInt("RESPONSE_CODE");
            Log.i(TAG, "get response=" + response);
            if (response == BILLING_RESPONSE_RESULT_OK) {
                ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");

                for (String thisResponse : responseList) {
                    JSONObject object = new JSONObject(thisResponse);
                    String sku = object.getString("productId");
                    String price = object.getString("price");
                    String type = object.getString("type");
                    String price_amount_micros = object.getString("price_amount_micros");
                    String price_currency_code = object.getString("price_currency_code");
                    String title = object.getString("title");
                    String description = object.getString("description");

                    Log.i(TAG, "productId=" + sku + ",price=" + price + ",type=" + type + ",price_amount_micros=" + price_amount_micros + ",price_currency_code=" +
                            price_currency_code + ",title=" + title + ",description=" + description);

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", sku);
                    jsonObject.put("price", price);
                    jsonObject.put("type", type);
                    jsonObject.put("pricemicros", price_amount_micros);
                    jsonObject.put("currencycode", price_currency_code);
                    jsonObject.put("title", title);
                    jsonObject.put("desc", description);
                    ret.put(jsonObject);
                    // After the loop, currency holds the currency code of the last product listed.
                    getInstance().setCurrency(price_currency_code);
                }
            }
        }catch (Exception ex){
            Log.e(TAG, ex.getMessage(), ex);
            return null;
        }

        return ret;
    }

    /**
     * Returns Play's raw detail JSON strings for this batch, or null on a non-OK response or any
     * exception, such as mService still being null; the channel then adds nothing for that batch.
     */
    public List<String> queryProductListByConfig(String querytype, ArrayList<String> skuList, String packageName) {
        Log.i(TAG, "query querytype=" + querytype + ",configProductIds=" + skuList.toString());

        try {
            Bundle queryb = new Bundle();
            queryb.putStringArrayList("ITEM_ID_LIST", skuList);
            Bundle skuDetails = mService.getSkuDetails(API_VERSION, packageName, querytype, queryb);

            int response = skuDetails.getInt("RESPONSE_CODE");
            Log.i(TAG, "get response=" + response);
            if (response == BILLING_RESPONSE_RESULT_OK) {
                ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
                Log.i(TAG, "get skuDetails=" + responseList);
                return responseList;
            }else{
                Log.e(TAG, "queryProductListByConfig error, response is " + response);
            }
        }catch (Exception ex){
            Log.e(TAG, ex.getMessage(), ex);
        }
        return null;
    }
}
