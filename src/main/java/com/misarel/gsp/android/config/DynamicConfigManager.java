/*
 * Loads a typed configuration when constructed, choosing between a copy saved in local storage and
 * a copy bundled as a raw resource. If a remote URL is set, it then polls that URL on a timer and
 * replaces the config with what it downloads. Subclasses supply the resource id, storage key, URLs
 * and parser. The constructor calls these before the subclass constructor body runs, so they must
 * not rely on subclass fields. Each successful download is saved to storage and then passed to
 * every registered listener.
 */
package com.misarel.gsp.android.config;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.misarel.gsp.android.AppTaskManager;
import com.misarel.gsp.android.GspLocalStorage;
import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.exception.GspException;
import com.misarel.gsp.android.exception.GspFormatException;
import com.misarel.gsp.android.utils.ContextUtils;
import com.misarel.gsp.android.utils.HttpUtils;

import java.io.IOException;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 从服务器远程获取动态配置
 * 
 */
public abstract class DynamicConfigManager<T extends DynamicConfig> {
	private static final String TAG = DynamicConfigManager.class.getName();

	/**
	 * Volatile because the scheduled task replaces it while callers read it from other threads.
	 */
	protected volatile T config;

	/**
	 * A concurrent queue lets addListener run while the polling task is iterating, without a
	 * ConcurrentModificationException.
	 */
	private Queue<ConfigListener> listeners = new ConcurrentLinkedQueue<ConfigListener>();

	// 配置同步周期 ms
	private static final long CHECK_PERIOD = 10 * 60 * 1000;

	// 获取配置地址
	protected abstract String getRemoteUrl(Context context);

	/**
	 * A stored string that fails to parse is only logged and then ignored. A bundled resource that
	 * is empty or unreadable throws GspException, so that copy is required.
	 */
	private T getLocalConfig(Application application) throws GspException {
		T localConfig = null;
		try {
			String remoteConifg = GspLocalStorage.getStringValueByKey(application, getStorageKey());
			if (!TextUtils.isEmpty(remoteConifg)) {
				localConfig = parse(remoteConifg);
			}
		} catch (Exception e) {
			Log.e(TAG, "Unable to parse local config in local settings", e);
		}

		T apkConfig;

		try {
			String content = ContextUtils.getResDataToString(application, getResKey());
			if (TextUtils.isEmpty(content)) {
				// Thrown inside a try that catches only IOException, so it propagates unchanged.
				throw new GspException("Unable to find correct apk config");
			}
			apkConfig = parse(content);
		} catch (IOException e) {
			Log.e(TAG, "Unable to read raw config in apk", e);
			throw new GspException("Unable to read raw config in apk");
		}

		if (localConfig != null) {
			// The stored copy wins only if its version is strictly higher. For example, stored 5
			// against bundled 5 returns the bundled config.
			if (localConfig.getVersion() > apkConfig.getVersion()) {
				return localConfig;
			} else {
				return apkConfig;
			}
		}

		return apkConfig;
	}

	protected abstract int getResKey();

	protected abstract T parse(String content) throws GspFormatException;

	/**
	 * 获取http方式的配置地址
	 * 
	 * @param context
	 *            上下文
	 * @return http配置地址
	 */
	protected abstract String getRemoteUrl_http(Context context);

	/**
	 * 获取指定配置项的名称
	 * 
	 * @return 本地存储中的配置项名称
	 */
	protected abstract GspLocalStorage.KEY getStorageKey();

	public void addListener(ConfigListener listener) {
		this.listeners.add(listener);
	}

	protected String stringFromUrl(String url) throws IOException {
		String result = HttpUtils.stringFromUrl(url);
		Log.d(TAG, "get config from result : " + result);
		return result;
	}

	/**
	 * IOException is rethrown so the task can fall back to the http URL. Parse and other failures
	 * are only logged and leave the config as it was. A null parse result, from empty content,
	 * also changes nothing.
	 */
	protected void downloadConfigAndUpdate(String url, Context context) throws IOException {
		Log.d(TAG, "get config from " + url);
		try {
			String content = this.stringFromUrl(url);
			T dynamicConfig = this.parse(content);

			if (dynamicConfig != null) {
				this.config = dynamicConfig;
				// Saves the raw text so the next startup can compare its version against the
				// bundled copy.
				GspLocalStorage.setStringValueByKey(context, getStorageKey(), content);
				for (ConfigListener listener : listeners) {
					listener.onConfigChanged(config);
				}
			}
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			Log.e(TAG, "Unable to or parse remote config from " + url, e);
		}
	}

	/**
	 * Language "en" and country "US" give "en_US". This suffix is used for locale-specific
	 * lookups.
	 */
	protected static String getLocale() {
		return GspMetaInfo.getInstance().getLanguage() + "_" + GspMetaInfo.getInstance().getCountry();
	}

	public DynamicConfigManager(final Application app) {
		try {
			config = getLocalConfig(app);
		} catch (Exception e) {
			Log.e(TAG, "Unable to get local config", e);
			// Without any local config the process is terminated.
			System.exit(1);
		}
		final String configUrl = getRemoteUrl(app);

		// With an empty URL no polling is set up, and the local config stays in use.
		if (!TextUtils.isEmpty(configUrl)) {

			// Daemon timer named after the concrete subclass.
			final Timer timer = new Timer(this.getClass().getName(), true);
			final String appId = GspResConfig.getGspAppId(app);
			final String platform = GspResConfig.getDcPlatform(app);
			AppTaskManager atm = new AppTaskManager(timer, new AppTaskManager.TaskFactory() {

				@Override
				public TimerTask createTask() {
					return new TimerTask() {

						@Override
						public void run() {

							// Rebuilt on each run, so the version sent is that of the current
							// config, including one just downloaded.
							String url = configUrl + "?appId=" + appId + "&version=" + config.getVersion()
									+ "&platform=" + platform;
							try {
								downloadConfigAndUpdate(url, app);
							} catch (IOException e) {

								Log.e(TAG, "can't get remote config from https server." + url,
										e);

								// Only an IOException from the primary URL reaches this fallback.
								String http = getRemoteUrl_http(app);
								if (!TextUtils.isEmpty(http)) {
									String httpUrl = http + "?appId=" + appId + "&version="
											+ config.getVersion() + "&platform=" + platform;
									try {
										downloadConfigAndUpdate(httpUrl, app);
									} catch (IOException e1) {
										Log.e(TAG, "Unable to get  remote config from " + httpUrl,
												e1);
									}

								}
							}

						}
					};
				}
			}, 0L, CHECK_PERIOD, false);

			atm.addApplicationEventListener();
			atm.schdule();

		}
	}

	/**
	 * Its type parameter is separate from the manager's T. Listeners are stored raw, so the
	 * callback receives the config unchecked.
	 */
	public interface ConfigListener<T> {
		public void onConfigChanged(T config);
	};

}
