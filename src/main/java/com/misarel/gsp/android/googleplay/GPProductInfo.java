/*
 * Holds one Google Play product's details, built from a JSON string by parse, and turns them back
 * into JSON or into single string values. parseList groups a list of products into one object with
 * an inapp array and a subs array. get looks up one value by key and accepts several aliases for
 * the same field.
 */
package com.misarel.gsp.android.googleplay;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GPProductInfo {

    private String productId;
    private String type;
    private String price;
    /**
     * Price in micros, where 1,000,000 micros is one currency unit; get("price") divides by
     * 1,000,000.
     */
    private long price_amount_micros;
    private String price_currency_code;
    private String title;
    private String description;

    /**
     * 获得product id
     *
     * @return productId 返回product id
     */
    public String getProductId() {
        return productId;
    }

    /**
     * 获得product type
     *
     * @return type 返回product type
     */
    public String getType() {
        return type;
    }

    /**
     * 获得product price
     *
     * @return price 返回product price
     */
    public String getPrice() {
        return price;
    }

    /**
     * 获得product price amount micros
     *
     * @return price_amount_micros 返回product micros_amount
     */
    public long getPrice_amount_micros() {
        return price_amount_micros;
    }

    /**
     * 获得product price currency code
     *
     * @return price_currency_code 返回product currency
     */
    public String getPrice_currency_code() {
        return price_currency_code;
    }

    /**
     * 获得product title
     *
     * @return title 返回product title
     */
    public String getTitle() {
        return title;
    }


    public String getDescription() {
        return description;
    }

    /**
     * Every field is required: getString or getLong throws JSONException when a key is missing, so
     * a partly filled object is never returned. A malformed raw string already throws in the
     * JSONObject constructor.
     */
    public static GPProductInfo parse(String raw) throws JSONException {
        JSONObject object = new JSONObject(raw);
        GPProductInfo info = new GPProductInfo();
        info.productId = object.getString("productId");
        info.type = object.getString("type");
        info.price = object.getString("price");
        info.price_amount_micros = object.getLong("price_amount_micros");
        info.price_currency_code = object.getString("price_currency_code");
        info.title = object.getString("title");
        info.description = object.getString("description");
        return info;
    }

    /**
     * Products whose type is inapp go to the inapp array, and every other type, null included,
     * goes to subs. Both arrays are always put, so an empty list gives an object with an empty
     * inapp array and an empty subs array. Entries keep the list's order and carry the same seven
     * keys that parse reads.
     */
    public static JSONObject parseList(List<GPProductInfo> list) throws JSONException {
        JSONObject obj = new JSONObject();
        JSONArray iap = new JSONArray();
        JSONArray subs = new JSONArray();
        for (GPProductInfo info : list) {
            if ("inapp".equals(info.getType())) {
                JSONObject temp = new JSONObject();
                temp.put("productId", info.getProductId());
                temp.put("type", info.getType());
                temp.put("price", info.getPrice());
                temp.put("price_amount_micros", info.getPrice_amount_micros());
                temp.put("price_currency_code", info.getPrice_currency_code());
                temp.put("title", info.getTitle());
                temp.put("description", info.getDescription());
                iap.put(temp);
            } else {
                JSONObject temp = new JSONObject();
                temp.put("productId", info.getProductId());
                temp.put("type", info.getType());
                temp.put("price", info.getPrice());
                temp.put("price_amount_micros", info.getPrice_amount_micros());
                temp.put("price_currency_code", info.getPrice_currency_code());
                temp.put("title", info.getTitle());
                temp.put("description", info.getDescription());
                subs.put(temp);
            }
        }
        obj.put("inapp", iap);
        obj.put("subs", subs);
        return obj;
    }

    /**
     * Returns null for any key not matched below; key must not be null, because key.equals is
     * called on it first.
     */
    public String get(String key) {
        if (key.equals("name") || key.equals("productId"))
            return productId;
        else if (key.equals("googleplay.type") || key.equals("type")) {
            return type;
        } else if (key.equals("price")) {
            // Converted to a decimal string: 990000 micros gives "0.99" and 1000000 gives "1.0".
            return Double.toString(price_amount_micros / 1000000.0);
        } else if (key.equals("display_price")) {
            // display_price returns the formatted price string as it was parsed, unchanged.
            return price;
        } else if (key.equals("price_amount_micros")) {
            return Long.toString(price_amount_micros);
        } else if (key.equals("currency") || key.equals("price_currency_code"))
            return price_currency_code;
        else if (key.equals("title")) {
            return title;
        } else if (key.equals("description")) {
            return description;
        }
        return null;
    }
}
