/*
 * Receives push messages and shows them as status bar notifications. The constructor gets a
 * message provider from the environment's bridge and, only when the dynamic config attribute
 * notification.is_open is "true", registers it; for GCM it also fetches the Firebase instance
 * token asynchronously into local storage. handleNotification reports the arrival to GspDcAgent
 * when the message has an id and a body, then always posts a notification whose id comes from
 * parseRequestId. registerGsp separately posts a token registration form to a given URL.
 */
package com.misarel.gsp.android.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspLocalStorage;
import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.R;
import com.misarel.gsp.android.config.GspDynamicConfigManager;
import com.misarel.gsp.android.dc.GspDcAgent;
import com.misarel.gsp.android.exception.GspException;
import com.misarel.gsp.android.notification.gcm.GcmMessageProvider;
import com.misarel.gsp.android.utils.HttpUtils;
import com.misarel.gsp.android.utils.SecretUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 消息提醒
 */
public class GspNotificationAgent {

	// GCM/APNS消息provider
	private GSPMessageProvider messageProvider;

	/**
	 * The provider is assigned before the open check, so it is set even when registration was
	 * skipped.
	 */
	public GSPMessageProvider getMessageProvider() {
		return messageProvider;
	}
	
	public GspNotificationAgent(final GspEnvironment environment) throws GspException
	{
        Log.d(GSPNotificationConstants.LOG_TAG, ">>>>>GspNotificationAgent(GspEnvironment environment) start >>>>>");
        messageProvider = environment.getBridge().createMessageProvider();
		// Any value other than "true" in any letter case, including a missing attribute, counts as
		// closed and skips registration and the token fetch.
		boolean isNotifyOpen = "true".equalsIgnoreCase(GspDynamicConfigManager.getInstance().getAttribute(GSPNotificationConstants.KEY_IS_OPEN));
		if(!isNotifyOpen) return;
        messageProvider.register(environment.getApplication());
        // 如果是GCM消息，则获取token并存到本地
        if(messageProvider instanceof GcmMessageProvider){
        			FirebaseInstanceId.getInstance().getInstanceId()
		                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
		                        @Override
		                        public void onComplete(Task<InstanceIdResult> task) {
		                            // The token arrives later through this listener; a failed task
		                            // is only logged and nothing is stored.
		                            if (!task.isSuccessful()) {
		                                Log.i(GSPNotificationConstants.GCM_TAG, "GspNotificationAgent(), getInstanceId failed, the message : " + task.getException());
		                                return;
		                            }
		                            // Get new Instance ID token
		                            String token = task.getResult().getToken();
		                            Log.i(GSPNotificationConstants.GCM_TAG, "GspNotificationAgent(), GCM Token is " + token);
		                            // Only a non-null token overwrites the stored
		                            // gcm_notification_token.
		                            if(token != null)
		                            {
		                            	GspLocalStorage.setStringValueByKey(environment.getApplication(), GspLocalStorage.KEY.gcm_notification_token, token);
		                            }
		                        }
		                    });
        }
        Log.d(GSPNotificationConstants.LOG_TAG, ">>>>>GspNotificationAgent(GspEnvironment environment) end >>>>>");
	}
	
	//在调用此方法前，必须初始化environment
	public static GspNotificationAgent getInstance()
	{
		return GspEnvironment.getInstance().getNotificationAgent();
	}
	
	//注销
	public void destroy(Context context)
	{
		messageProvider.onDestroy(context);
	}

	/**
	 * 处理从消息provider中接收到的消息
	 * @param context
	 * @param messageInfo
	 */
	public void handleNotification(Context context, Map<String, String> messageInfo) {
		String body = messageInfo.get("body");
		String id = messageInfo.get("id");
		String nid = messageInfo.get("nid");
		String src = messageInfo.get("src");
		
		// The arrival is reported only when both id and body are non-empty, but the notification
		// below is built in every case. The event key joins id and nid with an underscore, so id
		// "7" and nid "n_9" give "7_n_9".
		if((id != null) && (body != null) && (id.length() > 0) && (body.length() > 0)) {
			Log.d(GSPNotificationConstants.LOG_TAG, "start dc 88 point");
			Map<String, String> mapDcExt = new HashMap<String, String>();
			mapDcExt.put("src", src);
			
			GspDcAgent.getInstance().dcNotification("msg_arrival", id + "_" + nid, src, null);
			Log.d(GSPNotificationConstants.LOG_TAG, "end dc 88 point");
		}

		generateNotification(context, body, id, nid, src);
	}

	/**
	 * 生成状态栏的消息
	 * @param context
	 * @param body
	 * @param id
	 */
	private void generateNotification(Context context, String body, String id, String nid, String src) {
		GspMetaInfo.getAppName(context);
		int icon = GspMetaInfo.getIcon(context);
		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification reopens the app's launch activity, with the message fields attached as
		// extras.
		Intent notificationIntent = context.getPackageManager()
				.getLaunchIntentForPackage(
						context.getApplicationInfo().packageName);

		Bundle b = new Bundle();
		b.putString("id", id); 		// 消息的索引，局部id
		b.putString("nid", nid); 	// 消息服务器的全局唯一id
		b.putString("msg", body);	// 消息的内容
		b.putString("src", src);	// 消息来源

		notificationIntent.putExtras(b);

		// 取nid第一段中第5位之后的数字作为请求码和通知id
		int requestID = parseRequestId(nid);
		// NEW_TASK lets the activity start from a non-activity context, and CLEAR_TOP clears
		// activities above an existing instance of it.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// requestID is both the request code and the notification id, so messages whose nid parses
		// to the same number replace the earlier notification, and FLAG_UPDATE_CURRENT refreshes
		// its extras to the newest message.
		PendingIntent pintent = PendingIntent.getActivity(context, requestID,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = null;
		// From Jelly Bean the Builder sets the app name as title, the body as text, a fixed small
		// icon and the app icon as large icon; older versions use the legacy constructor with no
		// title or content intent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			notification = new Notification.Builder(context)
					.setContentTitle(GspMetaInfo.getAppName(context))
					.setContentText(body)
					.setSmallIcon(R.drawable.smallicon)
					.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon))
					.setWhen(when)
					.setContentIntent(pintent).build();

		} else {
			notification = new Notification(icon, body, when);
		}
		
		// Set after either branch, so both the built and the legacy notification get these.
		notification.defaults = Notification.DEFAULT_ALL;//默认声音、振动和灯光
		// 自动消失
		notification.flags |= Notification.FLAG_AUTO_CANCEL; 
		notificationManager.notify(requestID, notification);
	}

	/**
	 * Example: nid "abcde123_x" has first segment "abcde123", whose characters from index 5 are
	 * "123", giving 123. A null nid, a first segment of five or fewer characters, or a tail that
	 * is not an int (letters, or beyond int range) gives 0, the last case with a warning.
	 */
	private static int parseRequestId(String nid) {
		if (nid != null) {
			String first = nid.split("_")[0];
			if (first.length() > 5) {
				try {
					return Integer.parseInt(first.substring(5));
				} catch (NumberFormatException e) {
					Log.w(GSPNotificationConstants.LOG_TAG, "Unexpected nid format: " + nid);
				}
			}
		}
		return 0;
	}

	
	/**
	 * 向registerTokenUrl提交推送token的注册请求
	 */
	public void registerGsp(String registerTokenUrl, String adid, String user, String token, String sign) {
		// Fields a, u and t carry adid, user and token; s is the first ten characters of
		// SecretUtils.getMD5Str over all four values joined, so sign itself is never sent.
		Map<String,String> dic = new HashMap<String,String>(); 
		dic.put("a", adid); 
		dic.put("u", user);
		dic.put("t", token);
		dic.put("s", SecretUtils.getMD5Str(adid + user + token + sign).substring(0, 10));
	    try {
	    	// The server reply is only logged; an IOException is logged and swallowed, so the
	    	// caller learns neither outcome.
	    	String result = HttpUtils.stringFromPost(registerTokenUrl,dic);
	    	Log.d(GSPNotificationConstants.GCM_TAG, "GspNotificationSendToken registerGsp result="+ result);
	    } 
	    catch (IOException e) {
	        Log.d(GSPNotificationConstants.GCM_TAG, "IOException="+e.toString());
	    }
	}	
}
