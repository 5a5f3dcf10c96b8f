/*
 * Runs one Google Play purchase as a short-lived activity. onCreate reads the orderId and
 * productId extras, and on first creation buy asks the billing service held by Sdk for a buy
 * intent and launches it. The store's answer comes back in onActivityResult, which maps the result
 * to a billing response code and passes it, with any purchase data and signature, to the Sdk
 * callback before finishing. The random request code is stored in Sdk before the intent is
 * requested, and the same value is reported to the callback.
 */
package com.misarel.gsp.android.googleplay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.misarel.gsp.android.payment.PaymentChannel;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

public class GoogleplayPayActivity extends Activity {

    /**
     * Billing API version passed to both getBuyIntent calls.
     */
    public static final int API_VERSION = 3;
    /**
     * Channel number under which PaymentChannel looks up the product's googleplay.type.
     */
    public static final int CHANNEL_NO = 53;

    static final String TAG = GoogleplayPayActivity.class.getName();
    /**
     * Both are set from the launching intent's extras in onCreate, and either is null if its extra
     * is absent.
     */
    String orderId;
    String productId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("orderId");
        productId = getIntent().getStringExtra("productId");
        // A recreated activity waits for the result of the purchase it has already started.
        if (savedInstanceState == null) {
            buy();
        }
    }

    /**
     * 购买
     */
    protected void buy() {
        // Queries the owned inapp purchases through Sdk before the new purchase is requested.
        Sdk.getInstance().getPurchases("inapp", this);
        // Stays -1 if the product lookup throws, so the error callback then reports -1 as the
        // request code.
        int requestCode = -1;
        try {
            String type = PaymentChannel
                    .getProductInfo(CHANNEL_NO, productId,
                            "googleplay.type");
            // Random value from 0 to 9999. It is saved in Sdk, used to start the intent sender,
            // and passed to payResult from this method.
            requestCode = new Random().nextInt(10000);
            Sdk.getInstance().setRequestCode(requestCode);
            Bundle bundle = null;
            // Only "gameCoin" is bought as "inapp"; every other type is bought as "subs". A null
            // type throws here and is reported as BILLING_RESPONSE_RESULT_ERROR.
            if (type.equals("gameCoin")) {
                bundle = Sdk.getInstance().getMService().getBuyIntent(API_VERSION, getPackageName(),
                        productId, "inapp", orderId);
            } else {
                bundle = Sdk.getInstance().getMService().getBuyIntent(API_VERSION, getPackageName(),
                        productId, "subs", orderId);
            }
            int responseCode = bundle.getInt("RESPONSE_CODE");
            Log.i(TAG, ">>>>>>>> orderId = " + orderId + " >>>>>>> productId = " + productId
                    + " >>>>>>>>>>>>>>>> responseCode = " + responseCode);
            // Only OK comes with a buy intent. Any other code goes straight to the callback without
            // opening the store UI.
            if (responseCode == Sdk.BILLING_RESPONSE_RESULT_OK) {
                // The BUY_INTENT pending intent opens the store UI, and its outcome arrives in
                // onActivityResult.
                PendingIntent pendingIntent = bundle.getParcelable("BUY_INTENT");
                startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(),
                        0, 0, 0);
            } else {
                // The activity finishes only when a callback is registered; with none, the failure
                // is only logged and the activity stays open.
                if (Sdk.getInstance().getCallBack() != null) {
                    Sdk.getInstance().getCallBack().payResult(
                            requestCode,
                            responseCode, null, null);
                    finish();
                } else {
                    Log.e(TAG, "Sdk.getInstance().getCallBack() payResult== null");
                }
            }
        } catch (Exception e) {
            // Any exception, a null bundle included, reports BILLING_RESPONSE_RESULT_ERROR with
            // the request code as far as it was set.
            Log.e(TAG, e.getMessage(), e);
            if (Sdk.getInstance().getCallBack() != null) {
                Sdk.getInstance().getCallBack()
                        .payResult(
                                requestCode,
                                Sdk.BILLING_RESPONSE_RESULT_ERROR, null, null);
                finish();
            } else {
                Log.e(TAG, "Sdk.getInstance().getCallBack() == null");
            }

        }
    }

    /**
     * Turns the store's result into one payResult call. RESULT_OK forwards the response code, the
     * purchase data and the signature. RESULT_CANCELED becomes
     * BILLING_RESPONSE_RESULT_USER_CANCELED, and any other result becomes
     * BILLING_RESPONSE_RESULT_ERROR.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "======================resultCode=" + resultCode);
        if (resultCode == RESULT_OK) {
            // If the result carries no RESPONSE_CODE, it is treated as OK.
            int responseCode = data.getIntExtra("RESPONSE_CODE", Sdk.BILLING_RESPONSE_RESULT_OK);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            Log.i(TAG, "============= responseCode = " + responseCode + " ===============\n"
                    + "purchaseData=" + purchaseData + "\n" + "dataSignature=" + dataSignature
                    + "\n" + "======================");
            if (Sdk.getInstance().getCallBack() != null) {
                Sdk.getInstance().getCallBack().payResult(
                        requestCode,
                        responseCode, purchaseData, dataSignature);

            } else {
                Log.e(TAG, "Sdk.getInstance().getCallBack() == null");
            }

        } else if (resultCode == RESULT_CANCELED) {
            if (Sdk.getInstance().getCallBack() != null) {
                Sdk.getInstance().getCallBack().payResult(
                        requestCode,
                        Sdk.BILLING_RESPONSE_RESULT_USER_CANCELED, null, null);
            } else {
                Log.e(TAG,
                        "Sdk.getInstance().getCallBack() Sdk.BILLING_RESPONSE_RESULT_USER_CANCELED== null");
            }
        } else {
            if (Sdk.getInstance().getCallBack() != null) {
                Sdk.getInstance().getCallBack().payResult(
                        requestCode,
                        Sdk.BILLING_RESPONSE_RESULT_ERROR, null, null);
            } else {
                Log.e(TAG,
                        "Sdk.getInstance().getCallBack() Sdk.BILLING_RESPONSE_RESULT_ERROR== null");
            }
        }
        // Runs after every branch, so the activity finishes here even when no callback is set,
        // unlike in buy.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Scans an owned-purchases bundle and returns purchaseData and dataSignature for the first
     * entry whose productId matches. It returns null when RESPONSE_CODE is not OK or nothing
     * matches. Each signature is paired with the purchase at the same index i. An entry that fails
     * to parse is logged, and the scan goes on with the next entry.
     */
    private JSONObject getPurchasesJson(final Bundle bundle, String productId) {
        JSONObject data = null;
        final int response = bundle.getInt("RESPONSE_CODE");
        Log.i(TAG, "response = " + response);
        if (response == Sdk.BILLING_RESPONSE_RESULT_OK) {
            final ArrayList<String> purchaseDataList = bundle
                    .getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            final ArrayList<String> signatureList = bundle
                    .getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

            for (int i = 0; i < purchaseDataList.size(); ++i) {
                try {
                    final String purchaseData = purchaseDataList.get(i);
                    Log.i(TAG, "i=" + i + "  purchaseData =" + purchaseData);
                    JSONObject json = new JSONObject(purchaseData);
                    if (productId.equals(json.getString("productId"))) {
                        data = new JSONObject();
                        data.put("purchaseData", purchaseData);
                        data.put("dataSignature", signatureList.get(i));
                        break;
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        }
        Log.i(TAG, "orderId = " + orderId + "\ndata = " + data);
        return data;
    }

}
