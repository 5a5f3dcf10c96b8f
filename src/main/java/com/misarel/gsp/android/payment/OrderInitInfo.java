/*
 * Holds one initiated order as the local order store keeps it: its sequence index, its creation
 * time, the process, product and extra data it was started with, its post parameters, and a retry
 * state. toJSONObject and fromJSON convert it to and from the stored JSON form.
 * canResendPaymentProcess and canResendSuppliment decide which retry path an order may take.
 */
package com.misarel.gsp.android.payment;

import com.misarel.gsp.android.utils.ListUtils;

import java.util.Map;

import org.json.simple.JSONObject;

public class OrderInitInfo {
    /**
     * 初始阶段
     */
    public final static int STATE_INIT = 0;
    /**
     * 供应商支付问题
     */
    public final static int STATE_SUPPLIER_ISSUE = 1;
    /**
     * Gsp支付服务器问题
     */
    public final static int STATE_GSP_PAYMENT_SREVER_ISSUE = 2;
    /**
     * 等待中
     */
    public final static int STATE_PENDING = 3;

    private int index;
    private long time;
    private String processId;
    private String productId;
    private String extend;
    private Map<String, String> params;
    private int state;

    public OrderInitInfo(int index, long time, String processId, String productId, String extend,
            Map<String, String> params) {
        this.index = index;
        this.time = time;
        this.processId = processId;
        this.productId = productId;
        this.extend = extend;
        this.params = params;
        // Every new instance starts in STATE_INIT. fromJSON and clone overwrite the state
        // afterwards.
        this.state = STATE_INIT;
    }

    @SuppressWarnings("unchecked")
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        json.put("index", this.index);
        json.put("time", this.time);
        json.put("processId", this.processId);
        json.put("productId", this.productId);
        json.put("extend", this.extend);
        json.put("state", this.state);
        if (this.params != null) {
            JSONObject paramsJson = new JSONObject();
            paramsJson.putAll(this.params);
            json.put("params", paramsJson);
        }

        return json;
    }

    @SuppressWarnings("unchecked")
    public static OrderInitInfo fromJSON(JSONObject jsonInfo) {
        // json-simple parses whole numbers as Long, so each is cast to Long before being narrowed
        // to int. params comes back as the parsed nested JSONObject, or as null when the key is
        // absent.
        OrderInitInfo info = new OrderInitInfo((int) (long) ((Long) jsonInfo.get("index")), (Long) jsonInfo
                .get("time"), (String) jsonInfo.get("processId"), (String) jsonInfo.get("productId"),
                (String) jsonInfo.get("extend"), (Map<String, String>) jsonInfo.get("params"));
        info.state = (int) (long) ((Long) jsonInfo.get("state"));

        return info;
    }

    @Override
    public OrderInitInfo clone() {
        OrderInitInfo cloneInfo = new OrderInitInfo(index, time, processId, productId, extend, ListUtils.copy(params));
        cloneInfo.state = this.state;
        return cloneInfo;
    }

    /**
     * Supplier-issue and pending orders return false here, and a GSP server-issue order returns
     * true. An order still in init returns true for a different process id. For the same process
     * id it returns true only after 15 minutes (900,000 ms), so an order created 10 minutes ago in
     * the same process gives false. currentProcessId must not be null.
     */
    public boolean canResendPaymentProcess(String currentProcessId) {
        // 可以重新补单的状态，不重新走支付流程
        if (canResendSuppliment()) {
            return false;
        }

        // 其他非初始状态允许重试
        if (this.state != STATE_INIT) {
            return true;
        }

        if (!currentProcessId.equals(this.processId)) {
            return true;
        }

        // 同一支付流程超过15分钟允许重试
        return System.currentTimeMillis() - this.time > 15 * 60 * 1000;
    }

    public boolean canResendSuppliment() {
        return this.state == OrderInitInfo.STATE_SUPPLIER_ISSUE || this.state == OrderInitInfo.STATE_PENDING;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return this.state;
    }

    public int getIndex() {
        return index;
    }

    public long getTime() {
        return time;
    }

    public String getProcessId() {
        return processId;
    }

    public String getProductId() {
        return productId;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getExtend() {
        return extend;
    }
}
