/*
 * Callback contract for the four outcomes of a payment, each identified by its order id; a failure
 * also carries an error code and message.
 */
package com.galvodex.crazycell.sdk.gsp;

import com.misarel.gsp.android.exception.GspErrorCode;

public interface GspPaymentListener {
    public void onPaySuccess(String orderId);

    public void onPayFailure(GspErrorCode result, String orderId, String msg);

    public void onPayAbort(String orderId);

    public void onPayPending(String orderId);
}
