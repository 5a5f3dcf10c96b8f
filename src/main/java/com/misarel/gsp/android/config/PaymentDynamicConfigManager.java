package com.misarel.gsp.android.config;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspLocalStorage;
import com.misarel.gsp.android.R;
import com.misarel.gsp.android.exception.GspFormatException;
import com.misarel.gsp.android.payment.GspPaymentSdk;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * 支付相关的配置
 * 
 */
public class PaymentDynamicConfigManager extends DynamicConfigManager<PaymentDynamicConfig> {

	private final String TAG = PaymentDynamicConfigManager.class.getName();

	/**
	 * @param application
	 *            Application
	 */
	protected PaymentDynamicConfigManager(Application application) {
		super(application);
	}

	public static PaymentDynamicConfigManager getInstance() {
		return GspEnvironment.getInstance().getPaymentDynamicConfigManager();
	}

	/**
	 * @param env
	 *            GspEnvironment
	 */
	public PaymentDynamicConfigManager(GspEnvironment env) {
		this(env.getApplication());
	}

	/**
	 * 获取频道基础配置信息
	 * 
	 * @param channelId
	 *            is the channel's id which had defined
	 * @param key
	 *            from dynamic config file
	 * @return the value which key points to , or null if key do not exist
	 */
	public String getAttribute(int channelId, String key) {
		PaymentDynamicConfig.ChannelConfig channelConfig = config.channelConfigMap.get(channelId);
		if (channelConfig == null || channelConfig.attributes == null)
			return null;
		String value = channelConfig.attributes.get(key + "." + getLocale());
		if (value != null) {
			return value;
		}
		return channelConfig.attributes.get(key);
	}

	/**
	 * 获取产品信息
	 * 
	 * @param channelId
	 *            频道Id
	 * @param productId
	 *            产品ID
	 * @param key
	 *            关键字
	 * @param lang
	 *            语言
	 * @return 动态配置中的值
	 */
	public String getProductInfo(int channelId, String productId, String key, String lang) {
		PaymentDynamicConfig.ChannelConfig channelConfig = config.channelConfigMap.get(channelId);
		if (channelConfig == null) {
			return null;
		}
		PaymentDynamicConfig.ProductConfig productConfig = channelConfig.products.get(productId);
		if (productConfig == null) {
			return null;
		}
		if (productConfig.languages != null) {
			Map<String, String> map = productConfig.languages.get(lang);
			if (map != null) {
				return map.get(key);
			}
		}
		
		return productConfig.attributes.get(key);
	}

	/**
	 * 获取产品信息 根据控制key value来获取
	 * 
	 * @param channelId
	 *            is the channel's id which had defined
	 * @param productId
	 *            is the product's id which had defined
	 * @param key
	 *            from dynamic config file
	 * @return the value which key points to , or null if key do not exist
	 */
	public String getProductInfo(int channelId, String productId, String key) {
		return getProductInfo(channelId, productId, key, getLocale());
	}

	/**
	 * 已有支付频道ID,以 int[]返回
	 * 
	 * @return int[] ids of channel
	 */
	public int[] getChannels() {
		int[] channels = new int[this.config.channelConfigMap.size()];
		int idx = 0;
		for (int channel : this.config.channelConfigMap.keySet()) {
			channels[idx++] = channel;
		}
		return channels;
	}

	/**
	 * get all productId in the target channle
	 * 
	 * @param channelId
	 *            目标支付频道
	 * @return 该支付频道下所有产品的id
	 */
	public Set<String> getAllProductIdInfos(int channelId) {
		PaymentDynamicConfig.ChannelConfig channelConfig = config.channelConfigMap.get(channelId);
		if (channelConfig == null) {
			return null;
		}
		return channelConfig.products.keySet();
	}

	@Override
	@SuppressWarnings("unchecked")
	protected PaymentDynamicConfig parse(String content) throws GspFormatException {

		if (TextUtils.isEmpty(content)) {
			return null;
		}
		Log.d(TAG, "PaymentDynamicConfig parse:" + content);
		PaymentDynamicConfig paymentDynamicConfig;
		try {
			JSONParser parser = new JSONParser();
			JSONObject jsonObject = (JSONObject) parser.parse(content);
			paymentDynamicConfig = new PaymentDynamicConfig();
			paymentDynamicConfig.channelConfigMap = new HashMap<Integer, PaymentDynamicConfig.ChannelConfig>(jsonObject.size());
			for (Map.Entry<String, Object> entry : ((Map<String, Object>) jsonObject).entrySet()) {
				if ("version".equals(entry.getKey())) {
					paymentDynamicConfig.version = Integer.parseInt((String) entry.getValue());
				} else {
					int channelId = Integer.parseInt(entry.getKey());
					JSONObject channelConfig = (JSONObject) entry.getValue();
					paymentDynamicConfig.channelConfigMap.put(channelId, new PaymentDynamicConfig.ChannelConfig(channelConfig));
				}
			}
			return paymentDynamicConfig;
		} catch (Exception e) {
			Log.e(TAG, "Unable to parse config", e);
			throw new GspFormatException("Unable to parse config");
		}
	}

	@Override
	protected GspLocalStorage.KEY getStorageKey() {
		return GspLocalStorage.KEY.payment_config_info;
	}

	@Override
	protected int getResKey() {
		return R.raw.payment_dynamic_config;
	}
	
	@Override
	protected String getRemoteUrl(Context context) {
		return GspPaymentSdk.getInstance().getGspPaymentConfigUrl(GspResConfig.getPaymentHost(context));
	}
	
	@Override
	protected String getRemoteUrl_http(Context context) {
		return GspPaymentSdk.getInstance().getGspPaymentConfigUrl(GspResConfig.getPaymentHost_http(context));
	}
}
