/*
 * Holds payment config parsed from JSON: a version plus channels keyed by integer id. Each channel
 * has string attributes and named products. Fields are package-private;
 * PaymentDynamicConfigManager fills them in parse and reads them in its getters.
 */
package com.misarel.gsp.android.config;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

/**
 * 
 * 支付动态配置对象
 * 
 */
class PaymentDynamicConfig implements DynamicConfig {
	int version;
	Map<Integer, ChannelConfig> channelConfigMap;

	/**
	 * 频道配置
	 * 
	 * 
	 */
	public static class ChannelConfig {
		Map<String, String> attributes;
		Map<String, ProductConfig> products;

		@SuppressWarnings("unchecked")
		ChannelConfig(JSONObject jsonObject) {

			attributes = (Map<String, String>) jsonObject.get("attributes");
			// A products object is required. A channel without one throws here, and the manager's
			// parse reports that as GspFormatException.
			Map<String, JSONObject> productsMap = (Map<String, JSONObject>) jsonObject.get("products");
			products = new HashMap<String, ProductConfig>(productsMap.size());
			for (Map.Entry<String, JSONObject> entry : productsMap.entrySet()) {
				products.put(entry.getKey(), new ProductConfig(entry.getValue()));
			}
		}
	}

	/**
	 * 产品配置
	 * 
	 * 
	 */
	public static class ProductConfig {
		Map<String, String> attributes;
		Map<String, Map<String, String>> languages;

		@SuppressWarnings("unchecked")
		ProductConfig(JSONObject jsonObject) {
			attributes = new HashMap<String, String>(jsonObject.size());
			for (Map.Entry<String, Object> entry : ((Map<String, Object>) jsonObject).entrySet()) {
				// Only the "languages" key maps language to key-value pairs. Every other key must
				// hold a string, or the cast fails.
				if (entry.getKey().equals("languages")) {
					languages = (Map<String, Map<String, String>>) entry.getValue();
				} else {

					attributes.put(entry.getKey(), (String) entry.getValue());
				}
			}
		}
	}

	@Override
	public int getVersion() {
		return this.version;
	}

}
