/*
 * Lets SDK and payment code fire the game's callbacks from any thread: each method captures its
 * final parameters in a Runnable and hands it to the game's postToGameThread, so the game's
 * handler runs on the game thread and the caller returns at once without seeing its outcome or
 * exceptions. getData does the same for a data request, running both the lookup and the reply on
 * the game thread. GspBridge.registerCallback creates one wrapper and passes it to every payment
 * channel.
 */
package com.misarel.gsp.android.bridge;

import com.misarel.gsp.android.exception.GspErrorCode;
import com.misarel.gsp.android.payment.PaymentChannel;

public class GspBridgeCallbackWrapper implements
        GspBridge.LoginCallback,
        GspBridge.LogoutCallback,
        PaymentChannel.PaymentCallback,
        GspBridge.ExitCallback {

    /**
     * Every method forwards here; the constructor does not check for null, so a null fails on the
     * first forwarded call.
     */
    private GspBridgeCallback org;

    public GspBridgeCallbackWrapper(GspBridgeCallback org) {
        this.org = org;
    }

    /**
     * The lookup and callback.onDataCollect run in the same posted runnable, so the reply arrives
     * on the game thread, not the caller's; keys is not copied, so changes the caller makes before
     * the run are seen.
     */
    public void getData(final int[] keys, final DataCollectCallback callback) {
        org.postToGameThread(new Runnable() {
            @Override
            public void run() {
                String[] data = org.getData(keys);
                callback.onDataCollect(data);
            }
        });
    };

    /**
     * Receives the strings GspBridgeCallback.getData returned for the requested keys.
     */
    public interface DataCollectCallback {
        void onDataCollect(String[] data);
    }

    @Override
    public void onSDKExit(final boolean success) {
        org.postToGameThread(new Runnable() {
            @Override
            public void run() {
                org.onSDKExit(success);
            }
        });
    }

    @Override
    public void onNoSDKExit() {
        org.postToGameThread(new Runnable() {
            @Override
            public void run() {
                org.onNoSDKExit();
            }
        });
    }

    @Override
    public void onLoginSuccess(final String userId, final String platformToken, final String authToken) {
        org.postToGameThread(new Runnable() {
            @Override
            public void run() {
                org.onLoginSuccess(userId, platformToken, authToken);
            }
        });
    }

    @Override
    public void onLoginFailure() {
        org.postToGameThread(new Runnable() {
            @Override
            public void run() {
                org.onLoginFailure();
            }
        });
    }

    @Override
    public void onLoginAbort() {
        org.postToGameThread(new Runnable() {
            @Override
            public void run() {
                org.onLoginAbort();
            }
        });

    }

    @Override
    public void onLogoutSuccess() {
        org.postToGameThread(new Runnable() {
            @Override
            public void run() {
                org.onLogoutSuccess();
            }
        });
    }

    public void onLogoutFailure() {
        org.postToGameThread(new Runnable() {
            @Override
            public void run() {
                org.onLogoutFailure();
            }
        });
    }

    public void onRefreshToken(final String userId, final String platformToken, final String authToken) {
        org.postToGameThread(new Runnable() {
            @Override
            public void run() {
                org.onRefreshToken(userId, platformToken, authToken);
            }
        });
    }

    @Override
    public void onPaySuccess(final String rst) {
        org.postToGameThread(new Runnable() {
            @Override
            public void run() {
                org.onPaySuccess(rst);
            }
        });
    }

    @Override
    public void onPayFailure(final GspErrorCode errorCode, final String orderId, final String message) {
        org.postToGameThread(new Runnable() {
            @Override
            public void run() {
                org.onPayFailure(errorCode, orderId, message);
            }
        });
    }

    @Override
    public void onPayAbort(final String message) {
        org.postToGameThread(new Runnable() {
            @Override
            public void run() {
                org.onPayAbort(message);
            }
        });
    }

    @Override
    public void onPayPending(final String message) {
        org.postToGameThread(new Runnable() {
            @Override
            public void run() {
                org.onPayPending(message);
            }
        });
    }
}
