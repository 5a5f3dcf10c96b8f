package com.misarel.gsp.android.dc;

import java.util.HashMap;
import java.util.Map;

/**
 * Column schemas of the data-collection events. Each private static helper builds the
 * column map of one event and registers it in {@code schemaMap} under the event's name.
 */
public class SchemaSdkJava {
    /**
     * Every ordinary column of every event holds this same instance. Changing its contents changes
     * the rule for all of those columns at once. A column that needs other settings gets its own
     * map, as extractmap does.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Maps an event name to that event's column map, and the helpers below fill it. Each helper
     * calls put on it, so it must be assigned before any helper runs, or that call throws
     * NullPointerException. Registering an event name a second time replaces its earlier columns.
     */
    private static Map schemaMap;

    /**
     * Builds the 33 columns of data_9 and registers them.
     */
    private static void data_9() {
        // The capacity equals the number of entries put below: 24, plus extractmap, plus 8, gives
        // 33. HashMap rounds this up to a 64-slot table, whose threshold at the default load
        // factor of 0.75 is 48, so filling it never rehashes. Keep this number in step when
        // columns are added or removed.
        Map columns = new HashMap(33);
        // The order of the puts has no effect, because HashMap does not keep insertion order. A
        // repeated column name silently overwrites the earlier entry, which leaves one entry fewer
        // than the capacity counts.
        columns.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("is_new", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // extractmap is the only column whose value is not the shared constant. It carries its own
        // settings: type "map", with both mandatory and clientmandatory set to "false". A capacity
        // of 3 gives a 4-slot table with a threshold of 3, so its three entries fit without a
        // resize.
        Map extractMap = new HashMap(3);
        extractMap.put("type", "map");
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        // Each event builds a fresh settings map, so editing one event's extractmap settings
        // leaves the other events unchanged.
        columns.put("extractmap", extractMap);
        columns.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // The key is the event name. The maps are raw, so nothing checks the value types, and each
        // column value is either the shared constant or a nested map of strings.
        schemaMap.put("data_9", columns);
    }

    /**
     * Builds the 61 columns of front_pay_order and registers them.
     */
    private static void front_pay_order() {
        // There are 53 columns, plus extractmap, plus 7 more, for 61 entries. A requested capacity
        // of 61 also rounds to a 64-slot table with a threshold of 48. The map therefore grows
        // once to 128 slots while being filled, which does not change its contents.
        Map columns = new HashMap(61);
        columns.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractMap = new HashMap(3);
        extractMap.put("type", "map");
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        // This column gets its own settings map, built the same way as in data_9.
        columns.put("extractmap", extractMap);
        columns.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("front_pay_order", columns);
    }

    /**
     * Builds the 48 columns of pay_success_revise_10d and registers them.
     */
    private static void pay_success_revise_10d() {
        // There are 34 columns, plus extractmap, plus 13 more, for 48 entries. This exactly
        // reaches the 48 threshold of the 64-slot table without passing it, so no resize occurs.
        // One more column would trigger a single resize.
        Map columns = new HashMap(48);
        columns.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractMap = new HashMap(3);
        extractMap.put("type", "map");
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        columns.put("extractmap", extractMap);
        columns.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("pay_success_revise_10d", columns);
    }

    /**
     * Builds the 50 columns of pay_return and registers them.
     */
    private static void pay_return() {
        // There are 44 columns, plus extractmap, plus 5 more, for 50 entries. That passes the 48
        // threshold of the 64-slot table, so the map grows once to 128 slots during filling.
        Map columns = new HashMap(50);
        columns.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("happy_coins", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("pay_date", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("gender", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractMap = new HashMap(3);
        extractMap.put("type", "map");
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        columns.put("extractmap", extractMap);
        columns.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("pay_return", columns);
    }

    /**
     * Builds the 51 columns of currency_obtain and registers them.
     */
    private static void currency_obtain() {
        // There are 44 columns, plus extractmap, plus 6 more, for 51 entries. As with pay_return,
        // the 64-slot table grows once to 128 slots after the 49th put.
        Map columns = new HashMap(51);
        columns.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("num", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("activity_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("module", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("pay_value", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("currency", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("cost", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("item_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("coin2", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("coin1", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("item_name", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("store", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractMap = new HashMap(3);
        extractMap.put("type", "map");
        extractMap.put("mandatory", "false");
        extractMap.put("clientmandatory", "false");
        columns.put("extractmap", extractMap);
        columns.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        columns.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);
        // Like every other event, this one is stored under its own name, which matches the
        // helper's name. Renaming one without the other leaves the event registered under the old
        // string.
        schemaMap.put("currency_obtain", columns);
    }
}
