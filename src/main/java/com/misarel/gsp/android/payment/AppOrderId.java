/*
 * Parses the payment server's reply to an order init request into an order id plus the full reply
 * object. fromJson is the only way to build an instance, and it rejects empty text, malformed JSON
 * and any reply whose result field is not "success".
 */
package com.misarel.gsp.android.payment;

import android.text.TextUtils;
import android.util.Log;

import com.misarel.gsp.android.exception.GspException;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class AppOrderId {

    private String order_id = null;
    private JSONObject json = null;

    public String getOrderId() {
        return order_id;
    }

    public JSONObject getJson() {
        return json;
    }
    
    public static AppOrderId fromJson(String strJson) throws GspException {
        if(TextUtils.isEmpty(strJson)){
            throw new GspException("Unable to parse payment init order, order is empty");
        }
        
        JSONObject json = null;
        JSONParser parser = new JSONParser();
        try {
            json = (JSONObject) parser.parse(strJson);
            
            // A failed reply is thrown with the server's own message text. Since GspException is
            // not a ParseException, it passes through the catch below unchanged.
            if (!"success".equals(json.get("result"))) {
                throw new GspException((String)json.get("message"));
            }
        } catch (ParseException e) {
            Log.e("AppOrderId", "Unable to parse payment init order", e);
            throw new GspException("Unable to parse payment init order");
        }
        
        AppOrderId instance = new AppOrderId();
        instance.json = json;
        instance.order_id = (String)json.get("order_id");
        return instance;
    }
}
