/*
 * Defines the payment server's numeric result codes and maps them to the SDK's GspErrorCode
 * values. The codes fall into bands: 0 success, 10 to 19 consumer errors, 20 third-party server,
 * 30 to 39 internal errors and 40 supplier. errorCodeFromResultCode checks single codes first and
 * then the bands.
 */
package com.misarel.gsp.android.payment;

import com.misarel.gsp.android.exception.GspErrorCode;

public class ResultCode {
    /**
     * 成功
     */
    public static final int SUCCESS = 0;
    /**
     * 消费者错误
     */
    public static final int CONSUMER_ERROR_START = 10;
    /**
     * 消费者错误
     */
    public static final int CONSUMER_ERROR_END = 19;

    /**
     * 请求参数错误
     */
    public static final int ARGUMENT_ERROR = 10;
    /**
     * 解包失败
     */
    public static final int EXTRACT_ERROR = 11;
    /**
     * 校验失败
     */
    public static final int VERIFICATION_ERROR = 12;
    /**
     * 重复订单
     */
    public static final int DUPLICATE_ORDER = 13;
    /**
     * 供货商订单号重复
     */
    public static final int DUPLICATE_OPPOSITEID = 14;
    /**
     * 找不到订单
     */
    public static final int ORDER_NOT_FOUND = 15;

    /**
     * 第三方服务器错误
     */
    public static final int THIRD_PARTY_SERVER_ERROR = 20;

    /**
     * 内部错误
     */
    public static final int INTENAL_ERROR_START = 30;
    /**
     * 内部错误
     */
    public static final int INTENAL_ERROR_END = 39;

    /**
     * 数据库错误
     */
    public static final int DB_ERROR = 31;
    /**
     * 配置错误
     */
    public static final int CONFIG_ERROR = 30;
    /**
     * 逻辑错误
     */
    public static final int LOGIC_ERROR = 32;

    /**
     * 供应商错误
     */
    public static final int SUPPLIER_ERROR = 40;

    public static GspErrorCode errorCodeFromResultCode(int code) {
        // Exact matches win over the bands, so 13 maps to the duplicated-order error rather than
        // to consumer failure. By the band checks, 12 gives consumer failure, 31 gives the payment
        // server error and 25 gives unknown.
        switch (code) {
        case ResultCode.SUCCESS:
            return GspErrorCode.SUCCESS;

        case ResultCode.DUPLICATE_ORDER:
            return GspErrorCode.TRANSACTION_DUPLICATED_ORDER;

        case ResultCode.THIRD_PARTY_SERVER_ERROR:
            return GspErrorCode.TRANSACTION_GSP_PAYMENT_SERVER_PAY_ERROR;

        case ResultCode.SUPPLIER_ERROR:
            return GspErrorCode.TRANSACTION_GAME_SERVER_ERROR;

        default:
            if (ResultCode.isConsumerError(code)) {
                return GspErrorCode.TRANSACTION_CONSUMER_FAILURE;
            } else if (ResultCode.isPaymentServerInternalError(code)) {
                return GspErrorCode.TRANSACTION_GSP_PAYMENT_SERVER_PAY_ERROR;
            } else {
                return GspErrorCode.TRANSACTION_UNKNOWN;
            }
        }
    }

    /**
     * check the code is a consumer error or not
     * 
     * @param code
     *            the error code
     * @return true if consumer error
     */
    public static boolean isConsumerError(int code) {
        // Both bounds are inclusive: 10 and 19 count, 20 does not.
        return code >= CONSUMER_ERROR_START && code <= CONSUMER_ERROR_END;
    }

    public static boolean isPaymentServerInternalError(int code) {
        // The inclusive range 30 to 39 also covers CONFIG_ERROR, DB_ERROR and LOGIC_ERROR.
        return code >= INTENAL_ERROR_START && code <= INTENAL_ERROR_END;
    }
}
