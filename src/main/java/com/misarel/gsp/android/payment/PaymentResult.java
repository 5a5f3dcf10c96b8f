/*
 * Parses a payment check reply into its extract result code, its message and a list of per-order
 * results. The String overload parses the text and hands the object to the JSONObject overload.
 * That overload converts each array element through OrderResult.fromJSON, keeping array order.
 */
package com.misarel.gsp.android.payment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class PaymentResult {
    private int extractResult;
    private String resultMessage;
    private List<OrderResult> results;

    public PaymentResult(int extractResult, String resultMessage, List<OrderResult> results) {
        this.extractResult = extractResult;
        this.resultMessage = resultMessage;
        this.results = results;
    }

    public int getExtractResult() {
        return extractResult;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public List<OrderResult> getResults() {
        return results;
    }

    public static PaymentResult fromJSON(String json) throws ParseException {
        JSONParser parser = new JSONParser();
        // A malformed reply surfaces as the parser's ParseException, which is not caught here.
        return PaymentResult.fromJSON((JSONObject) parser.parse(json));
    }

    @SuppressWarnings("unchecked")
    public static PaymentResult fromJSON(JSONObject jSONobj) {
        int extractResult = (int) ((long) (Long) jSONobj.get("extractResult"));
        String resultMessage = (String) jSONobj.get("resultMessage");
        JSONArray jsonResults = (JSONArray) jSONobj.get("results");
        // The results key must be present, and every element must be a JSON object. An empty array
        // yields an empty list.
        List<OrderResult> results = new ArrayList<OrderResult>(jsonResults.size());
        Iterator<JSONObject> iterator = jsonResults.iterator();
        while (iterator.hasNext()) {
            results.add(OrderResult.fromJSON(iterator.next()));
        }

        return new PaymentResult(extractResult, resultMessage, results);
    }
}
