/*
 * Supplies the general dynamic config as one flat JSON object whose entries serve as attributes.
 * It is backed by a bundled raw resource, a local storage entry, and the https and http config
 * URLs read from resources. getAttribute tries a locale-specific key before the plain key. Shared
 * instances come from GspEnvironment.
 */
package com.misarel.gsp.android.config;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspLocalStorage;
import com.misarel.gsp.android.R;
import com.misarel.gsp.android.exception.GspFormatException;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * 
 * 动态配置SDK
 * 
 */
public class GspDynamicConfigManager extends DynamicConfigManager<GspConfig> {
	private static final String TAG = GspDynamicConfigManager.class.getName();

	public static GspDynamicConfigManager getInstance() {
		return GspEnvironment.getInstance().getGspDynamicConfigManager();
	}

	/**
	 * @param env
	 *            GspEnvironment
	 */
	public GspDynamicConfigManager(GspEnvironment env) {
		this(env.getApplication());
	}

	protected GspDynamicConfigManager(Application application) {
		super(application);
	}

	/**
	 * 获取指定配置
	 * 
	 * @param id
	 *            配置ID
	 * @return 动态配置 String
	 */
	public String getAttribute(String id) {
		// For id "title" and locale "en_US", it tries "title.en_US" first, then "title". It
		// returns null if neither exists.
		String attribute = config.attributes.get(id + "." + getLocale());
		if (attribute != null) {
			return attribute;
		}
		attribute = config.attributes.get(id);
		return attribute;
	}

	@Override
	protected String getRemoteUrl(Context context) {
		return GspResConfig.getDynamicConfigUrl(context);
	}

	@Override
	protected String getRemoteUrl_http(Context context) {
		return GspResConfig.getDynamicConfigUrl_http(context);
	}

	@Override
	protected GspConfig parse(String content) throws GspFormatException {

		// A null return is treated by downloadConfigAndUpdate as no update.
		if (TextUtils.isEmpty(content)) {
			return null;
		}
		Log.d(TAG, "GspConfig parse:" + content);
		GspConfig gspConfig;
		try {
			JSONParser parser = new JSONParser();
			JSONObject jsonObject = (JSONObject) parser.parse(content);
			gspConfig = new GspConfig();
			// The whole object becomes the attributes, including the "version" entry itself.
			gspConfig.attributes = jsonObject;
			// Version must be a JSON string of digits. A JSON number fails the cast, and any
			// failure is reported as GspFormatException.
			gspConfig.version = Integer.parseInt((String) jsonObject.get("version"));
			return gspConfig;
		} catch (Exception e) {
			Log.e(TAG, "Unable to parse config", e);
			throw new GspFormatException("Unable to parse config");
		}
	}

	@Override
	protected GspLocalStorage.KEY getStorageKey() {
		return GspLocalStorage.KEY.gsp_config_info;
	}

	@Override
	protected int getResKey() {
		return R.raw.gsp_dynamic_config;
	}

}
