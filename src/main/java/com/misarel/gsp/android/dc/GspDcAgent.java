/*
 * Builds analytics events: dc() fills the caller's map with common device and session fields plus
 * fields chosen by event type, then splits them by schema into checked fields and an "extractmap"
 * overflow. It validates the fields with SchemaSdkJava and, on success, serializes the event to
 * JSON and pushes it onto a DataQueue. A daemon send thread waits on msgEvent; pushData wakes it,
 * and while the network is up it drains the queue in batches posted to dcUrl. A lifecycle adapter
 * runs a 300 s heartbeat and a 5 s queue flush on the shared dcTimer and cancels both when the app
 * goes to the background.
 */
package com.misarel.gsp.android.dc;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.misarel.gsp.android.AppTaskManager;
import com.misarel.gsp.android.ApplicationLifeCycle;
import com.misarel.gsp.android.BasicEnvironment;
import com.misarel.gsp.android.GspLocalStorage;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.config.GspResConfig;
import com.misarel.gsp.android.dc.model.DcServerNode;
import com.misarel.gsp.android.utils.ListUtils;
import com.misarel.gsp.android.utils.NetworkUtils;
import com.misarel.gsp.android.utils.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GSP原生DC打点
 *
 */
@SuppressWarnings("WeakerAccess")
public final class GspDcAgent {
    /**
     * Used both as the status string returned by the public methods and as the value that
     * checkSchemaDc results are compared against.
     */
    private static final String CHECK_RESULT = "success";
    private static final String TAG = "GspDcAgent";
    private GspMetaInfo metaInfo;
    private GspMetaHive metaHive;
    /**
     * Uptime in ms of the first user_load event seen by this instance; 0 means none yet, so it
     * resets with each new agent.
     */
    private long userLoadTime;
    private Application app;
    /**
     * Monitor the send thread waits on; pushData notifies it after each push so the thread drains
     * the queue again.
     */
    private final Object msgEvent = new Object();
    /**
     * Shared between callers of dc (push), the send thread (read and delete) and the flush timer
     * task (flushToFile).
     */
    private DataQueue queue;
    /**
     * Daemon timer, so it does not keep the process alive; both the heartbeat and the flush tasks
     * run on its single thread, one after another.
     */
    private Timer dcTimer = new Timer("DcTimer", true);

    /**
     * A concurrent queue lets callbacks be added from any thread while sdkDc iterates it.
     */
    private Queue<DcCallback> dcCallbacks = new ConcurrentLinkedQueue<>();
    /**
     * Callbacks receive only events that passed the schema check and reached sdkDc with a
     * non-empty uniqueKey.
     */
    public void addDcCallback(DcCallback dcCallback){
        dcCallbacks.add(dcCallback);
    }
    public interface DcCallback{
        void dc(String acType, Map<String, String> attrs);
    }

    private String uniqueKey;
    private String sub_platform;

    private String channelId;
    /**
     * Stays null when the server node is none of the five handled constants.
     */
    private String dcUrl;
    private String platform;

    public String getChannelId() {
        return channelId;
    }

    public GspDcAgent(BasicEnvironment basicEnv,
                      DcServerNode dcServer, String uniqueKey, String defaultPlatform, String defaultSubPlatform) {
        this.metaInfo = basicEnv.getMetaInfo();
        this.metaHive = basicEnv.getMetaHive();
        this.userLoadTime = 0L;
        this.app = basicEnv.getApplication();
        this.queue = new DataQueue(app);
        // SchemaSdk 初始化
        SchemaSdkJava.PackageResponse checkRes = SchemaSdkJava.init(GspResConfig.getDcFile(app));
        // A failed schema init is only logged; the agent is still built, and a later updateSchema*
        // call can load a schema.
        if (checkRes.success) {
            Log.d(TAG, ">>>>>>>>>>>>>>> schema " + SchemaSdkJava.SCHEMA_VERSION_FOR_LOG + " sdk init success >>>>>>>>>>>>>>>");
        } else {
            Log.d(TAG, ">>>>>>>>>>>>>>> schema " + SchemaSdkJava.SCHEMA_VERSION_FOR_LOG + " sdk init failed, the reason " + checkRes.errorReason + " >>>>>>>>>>>>>>>");
        }
        this.uniqueKey = uniqueKey;
        // A platform from the APK comment wins over the supplied default; an empty or null value
        // falls back to the default. sub_platform follows the same rule, but channelId has no
        // default.
        this.platform = !TextUtils.isEmpty(metaInfo.getApkCommentPlatform()) ? metaInfo.getApkCommentPlatform()
                : defaultPlatform;
        this.channelId = metaInfo.getApkCommentChannelId();
        this.sub_platform = !TextUtils.isEmpty(metaInfo.getApkCommentSubPlatform()) ? metaInfo.getApkCommentSubPlatform()
                : defaultSubPlatform;
        this.dcUrl = null;
        if (dcServer == DcServerNode.CN) {
            dcUrl = DcServerNode.CN.getDcUrl();
        } else if (dcServer == DcServerNode.TW) {
            dcUrl = DcServerNode.TW.getDcUrl();
        } else if (dcServer == DcServerNode.QA1) {
            dcUrl = DcServerNode.QA1.getDcUrl(); //测试地址
        } else if (dcServer == DcServerNode.QA2) {
            dcUrl = DcServerNode.QA2.getDcUrl(); //测试地址
        } else if (dcServer == DcServerNode.NA) {
            dcUrl = DcServerNode.NA.getDcUrl();
        }

        // Send loop: when connected it drains the queue and then blocks until the next push,
        // otherwise it polls the connection every second. Any exception, including an interrupt
        // during wait or sleep, is swallowed and the outer loop starts over.
        Thread sendThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        while (true) {
                            if (NetworkUtils.isConnect(app)) {
                                // 若此次发包失败，不尝试sleep，留到下一次循环再一块尝试执行
                                sendDataToServer();
                                synchronized (msgEvent) {
                                    msgEvent.wait();
                                }
                            } else {
                                Thread.sleep(1000);
                            }
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
        });
        // Daemon, so the endless loop does not keep the process from exiting.
        sendThread.setDaemon(true);
        sendThread.start();
        // The lifecycle listeners are only registered on API 14 and later, so below that no
        // heartbeat, launch game_start or periodic flush happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ApplicationLifeCycle applicationLifeCycle = basicEnv.getApplicationLifeCycle();
            AppActivityAdapter adapter = new AppActivityAdapter();
            applicationLifeCycle.addApplicationEventListener(adapter);
            // One adapter serves both as the application listener (background and resume) and as
            // the activity listener (launch detection).
            applicationLifeCycle.addActivityEventListener(adapter);
        }
    }

    /**
     * Resolves the agent held by BasicEnvironment; the timer task and the activity callback reach
     * the agent through this method.
     */
    public static GspDcAgent getInstance() {
        return BasicEnvironment.getInstance().getDcAgent();
    }


    public String getPlatform() {
        return platform;
    }
    
    public String getSubPlatform() {
    	return sub_platform;
    }

    /**
     * Re-initializes SchemaSdkJava from the dc file and returns "success" or the init error
     * reason; later dc calls are checked against whatever schema is then loaded.
     */
    public String updateSchemaSdk() {
        SchemaSdkJava.PackageResponse checkRes = SchemaSdkJava.init(GspResConfig.getDcFile(app));
        String ret = CHECK_RESULT;
        if (checkRes.success) {
            Log.d(TAG, "<<<<<<<<<<<<<<< schema " + SchemaSdkJava.SCHEMA_VERSION_FOR_LOG + " sdk init update success <<<<<<<<<<<<<<<" + ">");
        } else {
            ret = checkRes.errorReason;
            Log.d(TAG, "<<<<<<<<<<<<<<< schema " + SchemaSdkJava.SCHEMA_VERSION_FOR_LOG + " sdk init update failed, the reason " + checkRes.errorReason + " <<<<<<<<<<<<<<<");
        }
        return ret;
    }

    /**
     * Same as updateSchemaSdk, but loads the schema from a string the caller supplies instead of
     * the dc file.
     */
    public String updateSchemaContentString(String schemaContent) {
        SchemaSdkJava.PackageResponse checkRes = SchemaSdkJava.initContentString(schemaContent);
        String ret = CHECK_RESULT;
        if (checkRes.success) {
            Log.d(TAG, "<<<<<<<<<<<<<<< schema " + SchemaSdkJava.SCHEMA_VERSION_FOR_LOG + " sdk init by string success <<<<<<<<<<<<<<<" + ">");
        } else {
            ret = checkRes.errorReason;
            Log.d(TAG, "<<<<<<<<<<<<<<< schema " + SchemaSdkJava.SCHEMA_VERSION_FOR_LOG + " sdk init by string failed, the reason " + checkRes.errorReason + " <<<<<<<<<<<<<<<");
        }
        return ret;
    }

    /**
     * Array variant of updateSchemaContentString; the result rules are the same.
     */
    public String updateSchemaContentArray(String[] schemaContent) {
        SchemaSdkJava.PackageResponse checkRes = SchemaSdkJava.initContentArray(schemaContent);
        String ret = CHECK_RESULT;
        if (checkRes.success) {
            Log.d(TAG, "<<<<<<<<<<<<<<< schema " + SchemaSdkJava.SCHEMA_VERSION_FOR_LOG + " sdk init by array success <<<<<<<<<<<<<<<" + ">");
        } else {
            ret = checkRes.errorReason;
            Log.d(TAG, "<<<<<<<<<<<<<<< schema " + SchemaSdkJava.SCHEMA_VERSION_FOR_LOG + " sdk init by array failed, the reason " + checkRes.errorReason + " <<<<<<<<<<<<<<<");
        }
        return ret;
    }

    // 阻塞
    private void sendDataToServer() {
        // Each pass sends one batch from getSendData. Only a successful post deletes the batch, so
        // on failure the entries stay queued and the loop stops until the next wake-up.
        while (queue.hasData()) {
            List<DataQueue.Entry> entries = queue.getSendData();
            try {
                Map<String, String> dataMap = new HashMap<String, String>();
                // Every batch carries uniqueKey alongside the payload.
                dataMap.put("_uniq_key", uniqueKey);
                StringBuilder sb = new StringBuilder();
                for (DataQueue.Entry entry : entries) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(entry.data);
                }
                // Entries are already JSON strings, so joining them with commas inside brackets
                // makes a JSON array; for example {"a":"1"} and {"b":"2"} become
                // [{"a":"1"},{"b":"2"}] before being URL-encoded as UTF-8.
                dataMap.put("_batch_value", StringUtils.urlEnocdeUtf8("[" + sb.toString() + "]"));
                DataHelper.respFromPostDeflate(dcUrl, dataMap);
                // Deletion is keyed by the index of the batch's last entry, after the post
                // returned without an exception.
                queue.delSendData(entries.get(entries.size() - 1).index);
            } catch (Exception e) {
                Log.e(TAG, "sendDataToServer() Unable to post data to dc", e);
                // The break ends the drain on the first failure and avoids retrying in a tight
                // loop while the server is unreachable.
                break;
            }
        }
    }


    /**
     * Serializes the finished event map to one JSON object string and queues it; an entry whose
     * put throws is logged and left out, and a null map queues nothing.
     */
    private void pushData(Map<String, String> dataMap) {
        if (null != dataMap) {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, String> entry : dataMap.entrySet()) {
                try {
                    json.put(entry.getKey(), entry.getValue());
                } catch (Exception e) {
                    Log.e(TAG, "Unable to put set json object, so wierd", e);
                }
            }
            queue.push(json.toString());
            synchronized (msgEvent) {
                // Wakes the send thread if it is waiting; it then drains everything queued so far,
                // not just this entry.
                msgEvent.notify();
            }
        } else {
            Log.d(TAG, ">>>>>>>>>> GspDcmanager send params is null");
        }
    }

    /**
     * Null and "" both count as empty and take the default.
     */
    private String getDefaultValue(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    private Map<String, String> jsonToMap(String strJson) {
        try {
            JSONObject jobject = new JSONObject(strJson);
            Iterator<?> iterators = jobject.keys();
            Map<String, String> mapJson = new HashMap<String, String>();
            while (iterators.hasNext()) {
                String key = iterators.next().toString();
                String value = jobject.getString(key);
                mapJson.put(key, value);
            }
            return mapJson;
        } catch (JSONException e) {
            Log.e(TAG, "jsonToMap() error,json:" + strJson, e);
            return null;
        }
    }


    /**
     * The last step of dc: it drops the event when uniqueKey is empty, otherwise it queues the
     * event and then hands the same map to each callback in the order they were added.
     */
    private void sdkDc(String acType, Map<String, String> attrs) {
        if (TextUtils.isEmpty(uniqueKey)) {
            Log.e(TAG, "unique_key is null, dc exit...");
            return;
        }
        this.pushData(attrs);
        for (DcCallback dcCallback : dcCallbacks){
            dcCallback.dc(acType, attrs);
        }
    }


    /**
     * Returns "success" once the event is queued, otherwise the schema error reason, and nothing
     * is queued on failure. A game_install that was already reported is not queued again. attrs
     * must be non-null, mutable and hold "_ac_type". It is filled in place. A null or empty
     * extractMap is replaced by a new map.
     */
    public String dc(Map<String, String> attrs, Map<String, String> extractMap) {
        // A fresh map is needed because fields the schema lacks and dcsdkver may be written into
        // it below.
        if (ListUtils.isEmpty(extractMap)) {
            extractMap = new HashMap<String, String>();
        }
        // acType is the caller's event type before any schema renaming; a missing "_ac_type"
        // leaves it null, and the switch below throws NullPointerException on a null String.
        String acType = attrs.get("_ac_type");
        // 第一步 通用打点字段设置 ===================================================================================================
        Log.d(TAG, ">>>>>>>>>>>>>>> dc " + acType + " begin >>>>>>>>>>>>>>>");
        attrs.put("_uniq_key", uniqueKey);
        // 必传字段，不能为空串或"null"
        attrs.put("_user_id", getDefaultValue(metaHive.getGameUserId(), "0"));
        // These common fields are set on every event type and overwrite any value the caller put
        // under the same keys.
        attrs.put("seq_id", String.valueOf(metaInfo.getSeq_id()));
        attrs.put("time_zone", String.valueOf(metaInfo.getTimeZone()));
        attrs.put("client_time", metaInfo.getBeijingTimeStr());
        attrs.put("clientpixel", metaInfo.getResolution());
        attrs.put("clienttype", metaInfo.getDeviceModel());
        attrs.put("clientversion", metaInfo.getOsVersion());
        attrs.put("clientsize", metaInfo.getClientsize());
        attrs.put("gameversion", String.valueOf(metaInfo.getApkVersion()));
        attrs.put("dcsession_id", metaInfo.getSessionUuid());
        attrs.put("udid", metaInfo.getUdid());
        // 其他字段
        attrs.put("keyword_partition", getDefaultValue(metaHive.getGameZoneId(), "0"));
        attrs.put("keyword_server", getDefaultValue(metaHive.getGameServerId(), "0"));
        attrs.put("role_id", getDefaultValue(metaHive.getGameRoleId(), "0"));
        attrs.put("keyword_level", getDefaultValue(metaHive.getGameLevel(), "0"));
        attrs.put("ip", NetworkUtils.getIpAddress(app));

        attrs.put("platform", platform);
        attrs.put("keyword_location", metaInfo.getCountry());
        attrs.put("networktype", NetworkUtils.getNetworkType(app));
        attrs.put("carrier", GspMetaInfo.getCarrier(app));
        attrs.put("equipment", metaInfo.getEquipment());
        attrs.put("mac", metaInfo.getMacAddress());
        attrs.put("wifi_mac", metaInfo.getWifiMac());
        // Joins language and country with an underscore, e.g. "en" and "US" give "en_US".
        attrs.put("lang", metaInfo.getLanguage() + "_" + metaInfo.getCountry());
        attrs.put("android_id", metaInfo.getUdid());
        // imei is only added below Android 10 (Q).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            attrs.put("imei", metaInfo.getImei());
        }
        attrs.put("google_aid", GspMetaInfo.getGoogleAid());
        // 打点sdk版本
        if (SchemaSdkJava.isExistInSchema(acType, "dcsdkver")) {
            attrs.put("dcsdkver", "3.0.0");
        } else {
            extractMap.put("dcsdkver", "3.0.0");
        }
        // Adds fields per event type; any type without a case keeps only the common fields.
        switch (acType) {
            case "msg_activate":
            case "msg_arrival":
                // 推送相关
                attrs.put("browser", metaInfo.getBrowserUserAgent());
                break;
            case "ad_user_new":
                // "激活打点"打点字段设置
                attrs.put("install_key", metaInfo.getInstallKey());
                attrs.put("boot_time", String.valueOf(metaInfo.getBootTimeMillis()));
                attrs.put("serial_number", metaInfo.getSerialNumber());
                attrs.put("channel_id", channelId);
                break;
            case "ad_user_active":
                // "激活打点"打点字段设置
                attrs.put("install_key", metaInfo.getInstallKey());
                attrs.put("serial_number", metaInfo.getSerialNumber());
                // db copy 字段
                attrs.put("channel_id", channelId);
                break;
            case "ad_click":
                attrs.put("serial_number", metaInfo.getSerialNumber());
                attrs.put("channel_id", channelId);
                break;
            case "user_old":
            {
                // "user_old"打点字段设置
                attrs.put("browser", metaInfo.getBrowserUserAgent());
                attrs.put("install_key", metaInfo.getInstallKey());
                attrs.put("sub_platform", sub_platform);  // 子渠道
                attrs.put("serial_number", metaInfo.getSerialNumber()); // 串号
            }
            break;
            case "role_new":
                // "角色新增"打点字段设置
                attrs.put("install_key", metaInfo.getInstallKey());
                attrs.put("serial_number", metaInfo.getSerialNumber());
                break;
            case "user_new": 
            { 
                // "用户新增"打点字段设置 
                attrs.put("install_key", metaInfo.getInstallKey());
                attrs.put("serial_number", metaInfo.getSerialNumber());
                attrs.put("boot_time", String.valueOf(metaInfo.getBootTimeMillis()));
                attrs.put("browser", metaInfo.getBrowserUserAgent());
                attrs.put("simulator", metaInfo.isAndroidEmulator() ? "1" : "0");
                // "激活打点"打点字段设置
            	attrs.put("channel_id", channelId);
            }
            break;
        case "user_active":
        {
            // "激活打点"打点字段设置
            attrs.put("install_key", metaInfo.getInstallKey());
            attrs.put("serial_number", metaInfo.getSerialNumber());
            // db copy 字段
            attrs.put("browser", metaInfo.getBrowserUserAgent());
            attrs.put("simulator", metaInfo.isAndroidEmulator() ? "1" : "0");
            // "激活打点"打点字段设置
        	attrs.put("channel_id", channelId);
        }
        break;
        case "user_zombie":
            attrs.put("browser", metaInfo.getBrowserUserAgent());
            break;
        // is_new is "1" only on the first user_load ever on the device, because the persisted flag
        // is set at that point; keyword_interval is measured from the first user_load of this
        // agent, e.g. a second load 90 s later gives "90000".
        case "user_load":
            // "用户登录"打点字段设置
            if (TextUtils.isEmpty(GspLocalStorage.getStringValueByKey(app, GspLocalStorage.KEY.dc_user_load))) {
                GspLocalStorage.setStringValueByKey(app, GspLocalStorage.KEY.dc_user_load, "true");
                attrs.put("is_new", "1");
            } else {
                attrs.put("is_new", "0");
            }
            if (this.userLoadTime == 0L) {
                this.userLoadTime = SystemClock.elapsedRealtime();
                attrs.put("keyword_interval", "0");
            } else {
                attrs.put("keyword_interval", String.valueOf(SystemClock.elapsedRealtime() - this.userLoadTime));
            }

            attrs.put("viral_id", metaInfo.getSessionUuid());
            attrs.put("install_key", metaInfo.getInstallKey());
            break;
        // category is "11" the first time game_start is reported on the device and "2" afterwards,
        // based on a persisted flag.
        case "game_start":
            // "游戏开始"打点字段设置
            if (!TextUtils.isEmpty(GspLocalStorage.getStringValueByKey(app, GspLocalStorage.KEY.dc_game_start))) {
                attrs.put("category", "2");
            } else {
                GspLocalStorage.setStringValueByKey(app, GspLocalStorage.KEY.dc_game_start, "true");
                attrs.put("category", "11");
            }
            attrs.put("install_key", metaInfo.getInstallKey());
            attrs.put("serial_number", metaInfo.getSerialNumber());
            // db copy 字段
            attrs.put("simulator", metaInfo.isAndroidEmulator() ? "1" : "0");
            attrs.put("channel_id", channelId);
            break;
        // Once the persisted install flag is set, the event is skipped entirely and "success" is
        // still returned.
        case "game_install":
            // 安装打点字段设置
            if (!TextUtils.isEmpty(GspLocalStorage.getStringValueByKey(app, GspLocalStorage.KEY.dc_game_install))) {
                Log.d(TAG, "dc game_install has saved,function exit.");
                // The early return skips the schema split, the check and the queueing.
                return CHECK_RESULT;
            } else {
                attrs.put("install_key", metaInfo.getInstallKey());
                attrs.put("serial_number", metaInfo.getSerialNumber());
                attrs.put("simulator", metaInfo.isAndroidEmulator() ? "1" : "0");
                // The flag is written here, before the schema check below runs.
                GspLocalStorage.setStringValueByKey(app, GspLocalStorage.KEY.dc_game_install, "true");
            }
        }

        // Renames the event type and each field via SchemaSdkJava; fields the renamed type's
        // schema contains go into result, all others go to extractMap under their lowercased new
        // name.
        String platform_key = SchemaSdkJava.getNewAcType(acType);
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> i : attrs.entrySet()) {
            String new_field = SchemaSdkJava.getNewAttr(i.getKey());
            String value = i.getValue();
            if (SchemaSdkJava.isExistInSchema(platform_key, new_field)) {
                result.put(new_field, value);
            } else {
                // The lookup uses the original key, so an extractMap entry the caller supplied
                // under that name is not replaced.
                if (!extractMap.containsKey(i.getKey())) {
                    extractMap.put(new_field.toLowerCase(), value);
                }
            }
        }
        // Only a passing check leads to queueing; on failure the reason string is returned and the
        // event is dropped.
        String check_result = checkSchemaDc(platform_key, result, extractMap);
        if (CHECK_RESULT.equals(check_result)) {
            JSONObject extractJson = new JSONObject(extractMap);
            // The overflow fields travel as one JSON string in the "extractmap" field of the
            // queued event.
            result.put("extractmap", extractJson.toString());
            sdkDc(platform_key, result);
            Log.d(TAG, "<<<<<<<<<<<<<<<< dc " + platform_key + " end <<<<<<<<<<<<<<<<");
            return CHECK_RESULT;
        } else {
            return check_result;
        }
    }

    private String checkSchemaDc(String platform_key, Map<String, String> map, Map<String, String> extract_map) {
        SchemaSdkJava.PackageResponse check_result = SchemaSdkJava.checkRequest(map, extract_map);
        Log.d(TAG, ">>>>>>>>>>>>>>> ac_type " + platform_key + " schema sdk check result " + check_result.success + " >>>>>>>>>>>>>>>");
        if (check_result.success) {
            return CHECK_RESULT;
        } else {
            String result = check_result.errorReason;
            Log.d(TAG, ">>>>>>>>>>>>>>> ac_type " + platform_key + " schema sdk check fail msg : " + result + " >>>>>>>>>>>>>>>");
            return result;
        }
    }

    /**
     * cum_time is given in whole seconds, as computed by the heartbeat task.
     */
    private void dcHeartbeatFront(long timeValue) {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("_ac_type", "heartbeat_front");
        hashMap.put("cum_time", String.valueOf(timeValue));
        this.dc(hashMap, null);
    }

    private void dcUserActive() {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("_ac_type", "user_active");
        hashMap.put("gofront", "1");
        this.dc(hashMap, null);
    }



    /**
     * 游戏开始打点
     */
    private void dcGameStart() {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("_ac_type", "game_start");
        this.dc(hashMap, null);
    }

    /**
     * Reports a notification-service pulse as a user_zombie event, which also gets the browser
     * field from the switch in dc.
     */
    public void dcPollServicePulse() {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("_ac_type", "user_zombie");
        hashMap.put("category", "noti");
        hashMap.put("pay_type", "false");
        hashMap.put("sub_category", "noti_enter");
        this.dc(hashMap, null);
    }

    /**
     * 通知栏打点
     *
     * @param ac_type        打点类型
     * @param aps_message_id 打入 viral_id 字段
     * @param aps_urgency    打入 src 字段
     * @param extras         额外信息，非空时放入 extractmap
     */
    public void dcNotification(String ac_type, String aps_message_id, String aps_urgency, String extras) {
        // The fixed category, sub_category and type mark this as a notification-entry event; the
        // message id goes to viral_id and the urgency to src.
        Map<String, String> data = new HashMap<String, String>();
        data.put("_ac_type", ac_type);
        data.put("category", "noti");
        data.put("src", aps_urgency);
        data.put("sub_category", "noti_enter");
        data.put("type", "notification");
        data.put("viral_id", aps_message_id);
        // An extras string is only sent when it is non-empty, and it goes through extractMap
        // rather than the schema fields.
        if (StringUtils.isNullOrEmpty(extras)) {
            this.dc(data, null);
        } else {
            Map<String, String> extract_map = new HashMap<String, String>();
            extract_map.put("extras", extras);
            this.dc(data, extract_map);
        }
    }

    public enum GameUpdateCategory {
        START, END
    }

    public enum UserActiveCategory {
        FIRST_OPEN, MARKET;
    }

    /**
     * Ties the timers to the app lifecycle: flushing runs while the app is in the foreground, and
     * the heartbeat starts at launch or resume. Both stop when the app goes to the background.
     */
    private class AppActivityAdapter implements ApplicationLifeCycle.ActivityEventListener,
            ApplicationLifeCycle.ApplicationEventListener {
        /**
         * Each manager wraps a factory so that new TimerTask instances can be created; a
         * java.util.TimerTask that has been scheduled cannot be scheduled again.
         */
        private AppTaskManager heartbeatTaskManager;
        private AppTaskManager queueFlushTaskManager;

        public AppActivityAdapter() {
            // First run after 300000 ms, then every 300000 ms (5 minutes).
            heartbeatTaskManager = new AppTaskManager(dcTimer, new AppTaskManager.TaskFactory() {
                @Override
                public TimerTask createTask() {
                    return new TimerTask() {
                        // startTime is set when the task is created, so the first run reports time
                        // since scheduling. Each run resets it. Example: a run 300 s later reports
                        // 300.
                        private long startTime = SystemClock.elapsedRealtime();

                        @Override
                        public void run() {
                            long end_time = SystemClock.elapsedRealtime();
                            // Integer division truncates to seconds, e.g. 300900 ms gives 300.
                            long duration = (end_time - startTime) / 1000;
                            GspDcAgent.getInstance().dcHeartbeatFront(duration);
                            startTime = SystemClock.elapsedRealtime();
                        }
                    };
                }
            }, 300000, 300000, true);
            // Writes the queue to file every 5000 ms so that queued events outlive the process.
            queueFlushTaskManager = new AppTaskManager(dcTimer, new AppTaskManager.TaskFactory() {
                @Override
                public TimerTask createTask() {
                    return new TimerTask() {
                        @Override
                        public void run() {
                            queue.flushToFile();
                        }
                    };
                }
            }, 5000, 5000, true);
            // Flushing starts as soon as the adapter exists, while the heartbeat waits for the
            // launch activity or a resume.
            queueFlushTaskManager.schdule();
        }

        @Override
        public void onBackground() {
            // Both tasks stop in the background, so no heartbeat is reported and no flush runs
            // until onResume.
            heartbeatTaskManager.cancel();
            queueFlushTaskManager.cancel();
        }

        @Override
        public void onResume() {
            // Resume restarts both tasks; the heartbeat's first run again comes one full period
            // later.
            heartbeatTaskManager.schdule();
            queueFlushTaskManager.schdule();
        }

        @Override
        public void onStateChanged(Activity activity, ApplicationLifeCycle.ActivityState state, Bundle bundle) {
            // Only the creation of the launch activity counts as a game start; it reports
            // game_start and starts the heartbeat.
            if (state == ApplicationLifeCycle.ActivityState.Create && ApplicationLifeCycle.isLaunchActivity(activity)) {
                // 游戏开始打点
                GspDcAgent.getInstance().dcGameStart();
                heartbeatTaskManager.schdule();
                Log.d(TAG, "dcTimer add heartbeatTask ");
            }
        }
    }

}
