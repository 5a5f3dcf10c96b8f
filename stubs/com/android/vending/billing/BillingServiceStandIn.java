// Stand-in for the Google Play Store's billing service: no store and no payment are here. It
// answers product details from the catalog file stubs/billing_catalog.json (as a store's product
// setup would) and answers unpaid: a purchase ends with BILLING_RESPONSE_RESULT_ERROR and no
// purchase is ever owned.
package com.android.vending.billing;

import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillingServiceStandIn extends IInAppBillingService.Stub {
    static final int RESULT_OK = 0;
    static final int RESULT_ERROR = 6;
    private static final String TAG = "BillingStandIn";
    private final File catalog;

    public BillingServiceStandIn(File catalog) {
        this.catalog = catalog;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        Bundle result = new Bundle();
        ArrayList<String> details = new ArrayList<String>();
        try {
            JSONArray products = new JSONArray(new String(Files.readAllBytes(catalog.toPath()), StandardCharsets.UTF_8));
            ArrayList<String> wanted = skusBundle.getStringArrayList("ITEM_ID_LIST");
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                if (type.equals(product.getString("type")) && wanted.contains(product.getString("productId"))) {
                    details.add(product.toString());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "catalog unreadable: " + catalog, e);
            result.putInt("RESPONSE_CODE", RESULT_ERROR);
            return result;
        }
        result.putInt("RESPONSE_CODE", RESULT_OK);
        result.putStringArrayList("DETAILS_LIST", details);
        return result;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        // Every purchase is refused with code 6 and no BUY_INTENT, whereas the Play service
        // returns a buy intent for a known product.
        Log.i(TAG, "purchase of " + sku + " (" + type + ") for " + developerPayload + ": not paid");
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", RESULT_ERROR);
        return result;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", RESULT_OK);
        result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
        result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
        return result;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        // Gives 8 whatever the token, whereas the Play service returns 0 when it consumes an owned
        // purchase.
        return 8;
    }
}
