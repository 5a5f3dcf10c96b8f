/*
 * Receives events from the GSP bridge once GspProxy.initBridge registers it. Login, logout and
 * token refresh events are only logged. Each payment outcome is logged and forwarded to Unity
 * through UnitySendMessage to the GameObject named GspPaymentListener, with one method name per
 * outcome and the order id as the message. Work that the bridge posts to the game thread runs on
 * the Activity's UI thread.
 */
package com.galvodex.crazycell.sdk.gsp;

import android.app.Activity;
import android.util.Log;

import com.misarel.gsp.android.bridge.GspBridgeCallback;
import com.misarel.gsp.android.exception.GspErrorCode;
import com.unity3d.player.UnityPlayer;

public class GspBridgeCallbackImp implements GspBridgeCallback {

    private Activity activity;

    public GspBridgeCallbackImp(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void postToGameThread(Runnable runnable) {
        // The "game thread" here is the UI thread of the Activity given at construction.
        // runOnUiThread runs the task at once when called from that thread, and otherwise queues
        // it.
        activity.runOnUiThread(runnable);
    }

    @Override
    public void onLoginSuccess(String userID, String token, String userName) {
        // The token is left out of the log; only the user ID and name are written.
        Log.i("GspBridgeCallbackImp", "onLoginSuccess" + "userID=" + userID + ",userName=" + userName);
    }

    @Override
    public void onLoginFailure() {

        Log.i("GspBridgeCallbackImp", "onLoginFailure");
    }

    @Override
    public void onLoginAbort() {
        Log.i("GspBridgeCallbackImp", "onLoginAbort");
    }

    @Override
    public void onLogoutSuccess() {
        Log.i("GspBridgeCallbackImp", "onLogoutSuccess");
    }

    @Override
    public void onLogoutFailure() {
        Log.i("GspBridgeCallbackImp", "onLogoutFailure");
    }

    @Override
    public void onRefreshToken(String newUserID, String newToken, String newUserName) {
        Log.i("GspBridgeCallbackImp", "onRefreshToken newUserID=" + newUserID + " newUserName=" + newUserName);
    }

    @Override
    public void onPaySuccess(String orderId) {
        Log.i("GspBridgeCallbackImp", "onPaySuccess orderId=" + orderId);
        UnityPlayer.UnitySendMessage("GspPaymentListener", "GspOnPaySuccess", orderId);
    }

    @Override
    public void onPayFailure(GspErrorCode result, String orderId, String msg) {
        Log.i("GspBridgeCallbackImp", "onPayFailure errorCode=" + result + " orderId=" + orderId + " message=" + msg);
        // Only the order id reaches Unity; the error code and message go to the log and are not
        // sent on.
        UnityPlayer.UnitySendMessage("GspPaymentListener", "GspOnPayFailure", orderId);
    }

    @Override
    public void onPayAbort(String orderId) {
        Log.i("GspBridgeCallbackImp", "onPayAbort orderId=" + orderId);
        UnityPlayer.UnitySendMessage("GspPaymentListener", "GspOnPayAbort", orderId);
    }

    @Override
    public void onPayPending(String orderId) {
        Log.i("GspBridgeCallbackImp", "onPayPending orderId=" + orderId);
        UnityPlayer.UnitySendMessage("GspPaymentListener", "GspOnPayPending", orderId);
    }

    @Override
    public String[] getData(int[] keys) {
        // Returns an empty array for any keys passed in, so no requested key gets a value.
        return new String[0];
    }

    @Override
    public void onNoSDKExit() {

    }

    @Override
    public void onSDKExit(boolean success) {

    }
}
