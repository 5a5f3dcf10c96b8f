/*
 * Carries one order's outcome from a payment check reply, built from JSON by fromJSON: its result
 * code, order status, message, order id and opposite id.
 */
package com.misarel.gsp.android.payment;

import org.json.simple.JSONObject;

public class OrderResult {
    private int resultType;
    private OrderStatus state;
    private String message;
    private String orderId;
    private String oppositeId;

    public OrderResult(int resultType, OrderStatus state, String message, String orderId, String oppositeId) {
        this.resultType = resultType;
        this.state = state;
        this.message = message;
        this.orderId = orderId;
        this.oppositeId = oppositeId;
    }

    public int getResultType() {
        return resultType;
    }

    public OrderStatus getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOppositeId() {
        return oppositeId;
    }

    public static OrderResult fromJSON(JSONObject body) {
        int resultType = (int) ((long) (Long) body.get("resultType"));
        // The state text must match an OrderStatus constant name exactly, such as "SUCCESS". Any
        // other text makes valueOf throw IllegalArgumentException, and a missing state fails
        // earlier, on the toString call.
        OrderStatus state = OrderStatus.valueOf(body.get("state").toString());
        String message = (String) (body.get("message"));
        String orderId = (String) body.get("orderId");
        String oppositeId = (String) body.get("oppositeId");
        return new OrderResult(resultType, state, message, orderId, oppositeId);
    }
}
