/*
 * Keeps a per-server record of initiated payment orders in a SharedPreferences file named by
 * server id, so unfinished orders outlast the process. The constructor loads the file once. After
 * that the in-memory map is the working copy, and every change is written back through save, which
 * rewrites the whole map as one JSON string together with the index counter. Each entry carries an
 * increasing index that is used to find the oldest one when the 50-entry cap is reached. Entries
 * older than seven days are dropped by add and by clearTimeoutMessages. All public methods are
 * synchronized on the instance.
 */
package com.misarel.gsp.android.payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.misarel.gsp.android.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class LocalOrderStorage {
    /**
     * 最大寄存数量
     */
    private final static int MAX_INIT_ORDER_STORAGES_COUNT = 50;
    /**
     * 最长的寄存时间
     */
    public final static long MAX_INIT_ORDER_STORAGES_LAST_PERIOD = 24 * 60 * 60 * 1000 * 7L;

    private final static String FILE_PREFIX = "init_orders_";
    private final static String TAG = "LocalOrderStorage";

    private String fileName;
    private Context context;

    /**
     * Last index handed out. add pre-increments it, so the first stored order gets index 1 and 0
     * never appears as a real index.
     */
    private int lastIndex;
    private Map<String, OrderInitInfo> localOrderInfoMap;

    public LocalOrderStorage(Context context, int serverId) {
        this.context = context;
        this.fileName = FILE_PREFIX + serverId;

        Storage storage = load(context, fileName);
        localOrderInfoMap = storage.localOrderInfoMap;
        lastIndex = storage.lastIndex;
    }

    @SuppressWarnings("unchecked")
    private void save() {
        JSONObject json = new JSONObject();
        for (Entry<String, OrderInitInfo> i : this.localOrderInfoMap.entrySet()) {
            json.put(i.getKey(), i.getValue().toJSONObject());
        }
        SharedPreferences setting = context.getSharedPreferences(fileName, 0);
        SharedPreferences.Editor settingEditor = setting.edit();
        settingEditor.putInt("lastIndex", this.lastIndex);
        settingEditor.putString("orders", json.toJSONString());
        // commit writes synchronously, so save returns only after the preferences file has been
        // written.
        settingEditor.commit();
    }

    @SuppressWarnings("unchecked")
    private static Storage load(Context context, String fileName) {
        SharedPreferences setting = context.getSharedPreferences(fileName, 0);
        Storage storage = new Storage();
        storage.lastIndex = setting.getInt("lastIndex", 0);
        String strInitOrderIds = setting.getString("orders", null);
        // When the data is missing or cannot be parsed, the map stays empty while lastIndex keeps
        // its stored value, so later indexes still increase.
        if (!TextUtils.isEmpty(strInitOrderIds)) {
            try {
                JSONParser parser = new JSONParser();
                JSONObject json = (JSONObject) parser.parse(strInitOrderIds);
                for (Entry<String, JSONObject> i : ((Set<Entry<String, JSONObject>>) json.entrySet())) {
                    storage.localOrderInfoMap.put(i.getKey(), OrderInitInfo.fromJSON(i.getValue()));
                }
            } catch (Exception ex) {
                Log.e(TAG, "Failed to parse local storage initOrderIds", ex);
            }
        }

        return storage;
    }

    public synchronized void remove(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        if (localOrderInfoMap.containsKey(orderId)) {
            localOrderInfoMap.remove(orderId);
            save();
        }
    }

    /**
     * Writes once for the whole batch, and only if at least one of the ids was present.
     */
    public synchronized void remove(List<String> orderIds) {
        boolean needSave = false;

        for (String orderId : orderIds) {
            if (localOrderInfoMap.containsKey(orderId)) {
                needSave = true;
                localOrderInfoMap.remove(orderId);
            }
        }

        if (needSave) {
            save();
        }
    }

    public synchronized void clearTimeoutMessages() {
        long currentTime = System.currentTimeMillis();
        List<String> timeoutOrderIds = new ArrayList<String>(MAX_INIT_ORDER_STORAGES_COUNT);

        for (Entry<String, OrderInitInfo> i : this.localOrderInfoMap.entrySet()) {
            // An entry counts as expired only when more than seven days have passed since its
            // stored creation time.
            if (currentTime > i.getValue().getTime() + MAX_INIT_ORDER_STORAGES_LAST_PERIOD) {
                timeoutOrderIds.add(i.getKey());
            }
        }
        if (timeoutOrderIds.size() > 0) {
            for (String orderId : timeoutOrderIds) {
                this.localOrderInfoMap.remove(orderId);
            }

            save();
        }
    }

    public synchronized void add(String orderId, String processId, String productId, String extensions,
            Map<String, String> allPostParams) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // An existing order keeps its original index, time and parameters, and the repeated call
        // is ignored.
        if (localOrderInfoMap.containsKey(orderId)) {
            return;
        }

        long currentTime = System.currentTimeMillis();

        // 超过了最大存储数量
        if (localOrderInfoMap.size() >= MAX_INIT_ORDER_STORAGES_COUNT) {
            // 找到最老的一条和超时的所有支付信息
            String eldestOrderInfoOrderId = null;
            int eldestIndex = 0;
            List<String> timeoutOrderIds = new ArrayList<String>(MAX_INIT_ORDER_STORAGES_COUNT);
            for (Entry<String, OrderInitInfo> i : this.localOrderInfoMap.entrySet()) {
                long time = i.getValue().getTime();
                int index = i.getValue().getIndex();
                // eldestIndex 0 means "not yet set". This works because real indexes start at 1.
                if (eldestIndex == 0 || eldestIndex > index) {
                    eldestIndex = index;
                    eldestOrderInfoOrderId = i.getKey();
                }
                if (currentTime > time + MAX_INIT_ORDER_STORAGES_LAST_PERIOD) {
                    timeoutOrderIds.add(i.getKey());
                }
            }

            // Expired entries are removed in preference to the oldest one. For example, with 50
            // entries indexed 1 to 50 and none expired, index 1 is removed and the new order gets
            // 51, which keeps the map at 50 entries.
            if (timeoutOrderIds.size() == 0) {
                localOrderInfoMap.remove(eldestOrderInfoOrderId);
            } else {
                for (String timeoutOrderId : timeoutOrderIds) {
                    localOrderInfoMap.remove(timeoutOrderId);
                }
            }
        }

        localOrderInfoMap
                .put(orderId, new OrderInitInfo(++lastIndex, currentTime, processId, productId, extensions,
                        ListUtils.copy(allPostParams)));

        save();
    }

    /**
     * Writes only when the state actually changes. Unknown order ids are ignored.
     */
    public synchronized void updateState(String orderId, int state) {
        OrderInitInfo info = this.localOrderInfoMap.get(orderId);
        if (info != null && info.getState() != state) {
            info.setState(state);
            save();
        }
    }

    /**
     * Each entry is returned as a new object built by OrderInitInfo.clone, so changing a returned
     * entry's state does not touch the stored map.
     */
    public synchronized Map<String, OrderInitInfo> getAll() {
        Map<String, OrderInitInfo> allInfoCopys = new HashMap<String, OrderInitInfo>();
        for (Entry<String, OrderInitInfo> i : this.localOrderInfoMap.entrySet()) {
            allInfoCopys.put(i.getKey(), i.getValue().clone());
        }
        return allInfoCopys;
    }

    private static class Storage {
        public int lastIndex = 0;
        public Map<String, OrderInitInfo> localOrderInfoMap = new HashMap<String, OrderInitInfo>();
    }
}
