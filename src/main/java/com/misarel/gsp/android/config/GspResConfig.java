/*
 * Static accessors that read app-supplied settings from a context's resources. Most read a fixed
 * resource id. The payment channel and login platform accessors build a resource name at run time
 * and resolve it through ContextUtils.getResIdByString. Nothing is cached, so each call reads the
 * resources again.
 */
package com.misarel.gsp.android.config;

import android.content.Context;

import com.misarel.gsp.android.R;
import com.misarel.gsp.android.dc.model.DcServerNode;
import com.misarel.gsp.android.utils.ContextUtils;

/**
 * 
 * 从资源文件中读取配置项的静态方法
 * 
 */
public class GspResConfig {

	/**
	 * 读取Gsp入口类
	 * 
	 * @param context
	 *            上下文
	 * @return gsp_bridgeClassName
	 */
	public static String getBridgeClassName(Context context) {
		return context.getResources().getString(R.string.gsp_bridgeClassName);
	}

	/**
	 * 获取Gsp_appId
	 * 
	 * @param context
	 *            上下文
	 * @return gsp_appId
	 */
	public static String getGspAppId(Context context) {
		// Also sent as the appId query parameter when polling dynamic config.
		return context.getResources().getString(R.string.gsp_app_id);
	}

	/**
	 * 通知key
	 * 
	 * @param context
	 *            上下文
	 * @return gsp_notification_key
	 */
	public static String getNotificationKey(Context context) {
		return context.getResources().getString(R.string.gsp_notification_key);
	}

	public static String getPaymentChannelClassName(Context context, int channelId) {
		// Channel id 7 gives the resource name "gsp_payment_channel_class_name_7".
		String resName = "gsp_payment_channel_class_name_" + channelId;
		int resId = ContextUtils.getResIdByString(context, "string", resName);
		return context.getResources().getString(resId);
	}

	/**
	 * Primary polling URL for GspDynamicConfigManager. Leaving it empty disables remote updates.
	 */
	public static String getDynamicConfigUrl(Context context) {
		return context.getResources().getString(R.string.gsp_dynamic_config_url);
	}
	
	/**
	 * Tried only after the primary URL fails with an IOException.
	 */
	public static String getDynamicConfigUrl_http(Context context) {
		return context.getResources().getString(R.string.gsp_dynamic_config_url_http);
	}

	/**
	 * Passed to GspPaymentSdk by PaymentDynamicConfigManager to form the payment config URL, with
	 * getPaymentHost_http used for the fallback.
	 */
	public static String getPaymentHost(Context context) {
		return context.getResources().getString(R.string.gsp_payment_host);
	}
	public static String getPaymentHost_http(Context context) {
		return context.getResources().getString(R.string.gsp_payment_host_http);
	}
	
	public static String getLogCenterHost(Context context) {
		return context.getResources().getString(R.string.gsp_logcenter_host);
	}
	
	public static String getDcFile(Context context){
		return context.getResources().getString(R.string.gsp_dc_file);
	}
	public static String getDcUniqueKey(Context context){
		return context.getResources().getString(R.string.gsp_dc_uniqueKey);
	}
	public static String getDcPlatform(Context context){
		// Sent as the platform query parameter when polling dynamic config.
		return context.getResources().getString(R.string.gsp_dc_platform);
	}
	public static String getDcSubPlatform(Context context){
		return context.getResources().getString(R.string.gsp_dc_subplatform);
	}
	
	public static DcServerNode getDcServerNode(Context context){
	   // The raw resource string is handed to DcServerNode.valueOf to get the node.
	   return DcServerNode.valueOf(context.getResources().getString(R.string.gsp_dc_serverNode));
	}
	
	public static String getNotificationPushUrl(Context context) {
		return context.getResources().getString(R.string.gsp_notification_push_url);
	}
	
	public static String getNotificationStartHour(Context context) {
		// Returned as an unparsed string. The same holds for the end hour.
		return context.getResources().getString(R.string.gsp_notification_start_hour);
	}
	
	public static String getNotificationEndHour(Context context) {
		return context.getResources().getString(R.string.gsp_notification_end_hour);
	}

	public static String getDefaultZoneId(Context context){
		return context.getResources().getString(R.string.gsp_default_zone_id);
	}
	
	public static String getDefaultServerId(Context context){
		return context.getResources().getString(R.string.gsp_default_server_id);
	}
	
	public static String getDefaultServerName(Context context){
		return context.getResources().getString(R.string.gsp_default_server_name);
	}
	
	public static String[] getHeLoginPlatforms(Context context) {
		// Split on commas without trimming, so "a, b" yields "a" and " b". Each element is meant
		// as a name for the per-platform lookups below.
		return context.getResources().getString(R.string.gsp_he_login_platforms).split(",");
	}
	
	public static String getHeLoginPlatformClassName(Context context, String name) {
		// Name "x" resolves the string resource "gsp_he_login_platform_x_class_name". The display
		// name is built the same way.
		int resId = ContextUtils.getResIdByString(context, "string", "gsp_he_login_platform_" + name + "_class_name");
		return context.getResources().getString(resId);
	}
	
	public static String getHeLoginPlatformDisplayName(Context context, String name) {
		int resId = ContextUtils.getResIdByString(context, "string", "gsp_he_login_platform_" + name + "_display_name");
		return context.getResources().getString(resId);
	}
	
	public static int getHeLoginPlatformIconId(Context context, String name) {
		// Returns the drawable id itself, not a loaded drawable.
		return ContextUtils.getResIdByString(context, "drawable", "gsp_he_login_platform_" + name + "_icon");
	}	
	
}
