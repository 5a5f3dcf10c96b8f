/*
 * Single shared entry point from the game to the GSP SDK. initEnvironment creates GspEnvironment
 * and loads the data-collection schema, and initBridge registers a GspBridgeCallbackImp for an
 * Activity and initializes the bridge. The remaining methods reach the bridge through
 * GspEnvironment.getInstance(), so they rely on the environment having been created first. Price
 * lookups scan the supported payment channels in the order the bridge lists them and take the
 * first non-empty answer.
 */
package com.galvodex.crazycell.sdk.gsp;

import android.app.Activity;
import android.app.Application;

import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.bridge.GspBridge;
import com.misarel.gsp.android.exception.GspException;
import com.misarel.gsp.android.payment.PaymentChannel;

import java.util.Locale;

public class GspProxy {

    private static final String TAG = "GspProxy";

    private static volatile GspProxy instance = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private GspProxy() {

    }

    public static GspProxy getInstance() {
        if (instance == null) {
            synchronized (GspProxy.class) {
                if (instance == null) {
                    instance = new GspProxy();
                }
            }
        }
        return instance;
    }

    /**
     * A GspException from creation is printed and swallowed, which also skips the schema update.
     * An unchecked error from reading the schema is not caught here.
     */
    public void initEnvironment(Application app) {
        try {
            GspEnvironment.create(app);
            GspDcProxy.getInstance().updateSchemaMetaInfo(app);
        } catch (GspException e) {
            e.printStackTrace();
        }

    }

    /**
     * Holds the callback registered with the bridge; each call to initBridge replaces it.
     */
    private GspBridgeCallbackImp gspBridgeCallbackImp = null;

    public void initBridge(Activity activity) {
        GspBridge bridge = GspEnvironment.getInstance().getBridge();
        gspBridgeCallbackImp = new GspBridgeCallbackImp(activity);
        // Registration comes before bridge.init(), so the callback is already in place when init
        // runs.
        bridge.registerCallback(activity, gspBridgeCallbackImp);
        bridge.init();
    }

    public String getPayType(String product_id) {
        // Example: with channel ids [3, 7], where 3 yields no channel and 7 reports "USD", the
        // result is "usd". If no channel reports a currency code, the default "usd" is returned.
        int[] pcs = GspEnvironment.getInstance().getBridge().getSupportPaymentChannelIds();
        for (int pc : pcs) {
            PaymentChannel pay = GspEnvironment.getInstance().getBridge().getPaymentChannel(pc);
            if (pay == null) {
                continue;
            }
            String cur = pay.getProductInfo(product_id, "price_currency_code");
            if (cur != null && cur.length() > 0) {
                return cur.toLowerCase(Locale.ENGLISH);
            }
        }
        return "usd";
    }

    public String getPayCash(String product_id) {
        // Same scan as getPayType, but returns the channel's price string unchanged, and the empty
        // string when no channel has one.
        int[] pcs = GspEnvironment.getInstance().getBridge().getSupportPaymentChannelIds();
        for (int pc : pcs) {
            PaymentChannel pay = GspEnvironment.getInstance().getBridge().getPaymentChannel(pc);
            if (pay == null) {
                continue;
            }
            String cash = pay.getProductInfo(product_id, "price");
            if (cash != null && cash.length() > 0) {
                return cash;
            }
        }
        return "";
    }

    public void callPay(String productId, String extKeyID) {
        GspEnvironment.getInstance().getBridge().callPay(productId, extKeyID);
    }

    public void login() {
        GspEnvironment.getInstance().getBridge().login();
    }

    public void switchAccount() {
        GspEnvironment.getInstance().getBridge().switchAccount();
    }

    public void exit() {
        GspEnvironment.getInstance().getBridge().exit();
    }

    public void changeGameUserId(String gameUserId,
                                 String gameZoneId,
                                 String gameServerId,
                                 String gameServerName,
                                 String gameRoleId,
                                 String gameRoleName) {
        try {
            // A GspException is printed and swallowed, so callers get no signal that the change
            // failed.
            GspEnvironment.getInstance().changeGameUserId(gameUserId, gameZoneId, gameServerId, gameServerName, gameRoleId, gameRoleName);
        } catch (GspException e) {
            e.printStackTrace();
        }
    }
}
