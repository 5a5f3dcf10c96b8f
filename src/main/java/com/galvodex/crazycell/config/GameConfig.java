/*
 * Loads a JSON settings file once at startup and exposes its values through one process-wide
 * instance. init must run before getInstance, which otherwise returns null. A copy in the app's
 * files directory takes priority over the bundled asset, and the parsed values are copied into
 * fields that the getters read.
 */
package com.galvodex.crazycell.config;

import android.content.Context;
import android.util.Log;

import com.galvodex.crazycell.android.ApplicationHelper;
import com.galvodex.crazycell.utils.FileUtils;

import java.io.File;

import org.json.JSONObject;

public class GameConfig {

	static final String GAME_CONFIG_FILENAME = "config.json";

	static final String TAG = GameConfig.class.getName();

	private static GameConfig instance; 
	
	public static GameConfig getInstance() {
		return instance;
	}

	public static void init(Context context) {

		// The instance is assigned before any reading, so after init getInstance is never null
		// even when the file is missing or malformed; the fields then keep their defaults of null
		// and false.
		instance = new GameConfig();

		try {

			File configPath = new File(context.getFilesDir(), GAME_CONFIG_FILENAME);
			if (configPath.exists()) {

				String configContent = FileUtils.readFileToString(configPath);
				// When a files-directory copy exists but cannot be read, the bundled asset is not
				// tried instead.
				if (configContent != null) {
					instance.initConfig(new JSONObject(configContent));
				} else Log.e(TAG, "config.json file in sdcard broken");

			} else {

				String configContent = ApplicationHelper.getAssetFileContent(context, GAME_CONFIG_FILENAME);
				if (configContent != null) {
					instance.initConfig(new JSONObject(configContent));
				} else Log.e(TAG, "config.json file in apk broken");

			}

		} catch (Exception e) {
			Log.e(TAG, "unable to read game config", e);
		}


	}

	JSONObject config = null;
	String preloadPayment;
	String channelName;
	String staticURL;
	String server;
	String dcUniqeKey;
	String ciURL;

	String screenOrientation;

	boolean landscape;
	boolean enableExternalLibrary;
	boolean development;

	private void initConfig(JSONObject config) {
		this.config = config;
		if (config != null) {
			// optBoolean and optString give false and an empty string for absent keys, so missing
			// settings do not throw here.
			enableExternalLibrary = config.optBoolean("enable_external_library");
			screenOrientation = config.optString("screen_orientation");
			// The match ignores case, so "Landscape" sets landscape to true, while "portrait" or
			// an absent key sets it to false.
			landscape = "landscape".equalsIgnoreCase(screenOrientation);
			channelName = config.optString("channel");
			staticURL = config.optString("static_url");
			server = config.optString("server");
			dcUniqeKey = config.optString("dc_unique_key");
			development = config.optBoolean("development");
			preloadPayment = config.optString("preload_payment");

			ciURL = config.optString("ci_url");

		}
	}

	public boolean isEnableExternalLibrary() {
		return enableExternalLibrary;
	}

	public boolean isLandscape() {
		return landscape;
	}

	public String getChannelName() {
		return channelName;
	}

	public String getStaticURL() {
		return staticURL;
	}

	public String getServer() {
		return server;
	}

	public String getScreenOrientation() {
		return screenOrientation;
	}

	public String getPreloadPayment() {
		return preloadPayment;
	}

	public String getDcUniqeKey() {
		return dcUniqeKey;
	}

	public String getCiURL() {
		return ciURL;
	}

	public JSONObject getConfig() {
		return config;
	}

	public boolean isDevelopment() {
		return development;
	}
}
