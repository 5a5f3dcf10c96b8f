/*
 * The game's single callback type: every bridge event, data supply and posting to its game thread.
 */
package com.misarel.gsp.android.bridge;

import com.misarel.gsp.android.payment.PaymentChannel;

public interface GspBridgeCallback extends GspBridge.LoginCallback, GspBridge.LogoutCallback, PaymentChannel.PaymentCallback, GspBridge.ExitCallback, GameDataSupplier {
    void postToGameThread(Runnable run);
}
