/*
 * Defines the SDK's error codes, each with a fixed integer that getValue returns. The codes are
 * grouped by range, following the section comments: 0 is success, 100xx are general errors, 200xx
 * are notification errors, 300xx are transaction errors, 40000 is the DC module, 50000 is the AD
 * module and 60000 is customer support.
 */
package com.misarel.gsp.android.exception;

public enum GspErrorCode {
    SUCCESS(0),
    UNKNOWN(10000),
    INVALID_ARGUMENT(10001),
    NET_ERROR(10010),
    ENCODING_ERROR(10020),
    SESSION_INVALID(10030),
    NOT_INIT(10040),
    MODULE_ERROR(10050),
    CONFIGURATION_ERROR(10060),

    // Notification Module
    MODULE_NOTIFICATION_INIT_FAILURE(20001),

    // Transaction
    TRANSACTION_UNKNOWN(30000),
    TRANSACTION_INVALID_ARGUMENT(30001),
    TRANSACTION_DUPLICATED_ORDER(30002),
    TRANSACTION_INIT_FAILURE(30010),
    TRANSACTION_CONFIRM_FAILURE(30020),
    TRANSACTION_CONSUMER_FAILURE(30030),
    TRANSACTION_VERIFY_FAILURE(30040),
    TRANSACTION_NEED_LOGIN(30050),
    CHANNEL_ND_PARAMS_CHECK_FAILURE(30060),

    /**
     * Codes 30070 to 30074 continue the transaction range with failures for a missing order, the
     * game server, the game configuration and the payment server.
     */
    TRANSACTION_NO_ORDER(30070),
    TRANSACTION_GAME_SERVER_ERROR(30071),
    TRANSACTION_GAME_CONFIGURATION_ERROR(30072),
    TRANSACTION_GSP_PAYMENT_SERVER_PAY_ERROR(30073),
    TRANSACTION_GSP_PAYMENT_SERVER_CHECK_ERROR(30074),

    // DC module
    MODULE_DC_INIT_FAILURE(40000),

    // AD module
    MODULE_AD_INIT_FAILURE(50000),

    // Customer Support module
    MODULE_CUSTOMER_SUPPORT_INIT_FAILURE(60000);

    private final int value;

    GspErrorCode(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
