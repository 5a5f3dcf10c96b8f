package com.misarel.gsp.android.payment;

/**
 * Names must match the server's state strings exactly, since OrderResult parses them with valueOf.
 */
public enum OrderStatus {
    /* 订单一切状态未知 */
    UNKNOWN,

    /* 初始状态，等待用户完成支付 */
    INIT,

    /* 计费成功 */
    SUCCESS,

    /* 账单被取消 */
    CANCELLED,

    /* 支付到游戏服务器阶段，失败了 */
    GAME_SERVER_FAILURE,

    /* 计费渠道判定为诈骗 */
    FRAUD,

    /* 计费渠道订单退款 */
    CHARGE_BACK,

    /* 查无此订单 */
    NO_ORDER
}
