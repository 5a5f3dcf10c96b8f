package com.misarel.gsp.android.dc;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds event schemas. Each private helper builds one event schema (a map of field names
 * to their column descriptors) and stores it in the schema map under the event's name.
 */
public class SchemaSdkJava {
    /**
     * Every ordinary column in every schema points at this one shared instance, so changing its
     * contents changes the descriptor of all those columns at once. Give a column its own map
     * instead, as is done for extractmap.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Each helper below writes into this map without checking it, so it must be assigned before
     * any helper runs, or the put throws a NullPointerException. Keys are event names and values
     * are field maps.
     */
    private static Map schemaMap;
    /**
     * Builds the lvl_up schema. Put order has no effect because HashMap does not keep insertion
     * order. A repeated column name would silently overwrite the earlier entry, so each name may
     * appear only once.
     */
    private static void lvl_up() {
        // The capacity equals the number of columns put below (41, counting extractmap). HashMap
        // rounds 41 up to a table of 64 with a threshold of 48 at the default 0.75 load factor, so
        // all 41 entries fit without rehashing. Update the number if columns are added or removed.
        Map fields = new HashMap(41);
        fields.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("source", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("date_time", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("lv1_exp", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("lv1", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("module", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("lv2", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("lv2_exp", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // extractmap is the only column in this schema whose descriptor is built here rather than
        // shared. Its values are the strings "map" and "false", not booleans, so any reader
        // comparing them sees String values. Capacity 3 rounds up to a table of 4 with a resize
        // threshold of 3, which is exactly enough for these three entries.
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        // A fresh extractmap is built in every helper, so schemas never share this descriptor
        // object.
        fields.put("extractmap", extractmap);
        fields.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // The key must match the event name the schema is looked up by. Calling this helper again
        // replaces the earlier entry under the same key rather than adding a second one.
        schemaMap.put("lvl_up", fields);
    }

    /**
     * Builds the pay_order_revise_10d schema. It follows the same rules as lvl_up: unique column
     * names, order-independent puts, and one entry replaced per call.
     */
    private static void pay_order_revise_10d() {
        // The capacity equals the 49 columns put below, counting extractmap. Unlike lvl_up, this
        // schema has no utc_diff, lv1, lv2 or module columns, and it adds payment and order
        // columns.
        Map fields = new HashMap(49);
        fields.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        fields.put("extractmap", extractmap);
        fields.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("pay_order_revise_10d", fields);
    }

    /**
     * Builds the ad_impressions_inpush schema. Besides the common device and session columns, it
     * carries category, sub_category, channel_id and status.
     */
    private static void ad_impressions_inpush() {
        // The capacity equals the 36 columns put below, counting extractmap.
        Map fields = new HashMap(36);
        fields.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        fields.put("extractmap", extractmap);
        fields.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("status", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("ad_impressions_inpush", fields);
    }

    /**
     * Builds the lvl_first schema. It adds the stage columns (current_stage, high_stage,
     * stage_first, stage_mode, stage_time) plus result and use_item to the common set.
     */
    private static void lvl_first() {
        // The capacity equals the 41 columns put below, counting extractmap.
        Map fields = new HashMap(41);
        fields.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("result", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("use_item", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("stage_time", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("stage_first", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        fields.put("extractmap", extractmap);
        fields.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("lvl_first", fields);
    }

    /**
     * Builds the useraction_unknown_category schema. It carries category and sub_category but,
     * unlike ad_impressions_inpush, has no channel_id or status column.
     */
    private static void useraction_unknown_category() {
        // The capacity equals the 34 columns put below, counting extractmap.
        Map fields = new HashMap(34);
        fields.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        fields.put("extractmap", extractmap);
        fields.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("useraction_unknown_category", fields);
    }

    /**
     * Builds the ad_user_new schema. Alongside the raw identifiers it stores idfa_md5, oaid_md5
     * and android_id_md5 as separate columns, so each raw and digested pair is two independent
     * entries.
     */
    private static void ad_user_new() {
        // The capacity equals the 51 columns put below, counting extractmap. This is the largest
        // schema here.
        Map fields = new HashMap(51);
        fields.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("ios_udid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("channel_id_creative", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("idfa_md5", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("ua", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("click_time", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("oaid_md5", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("android_id_md5", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("tag", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("is_new", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("rule_no", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("debug_match_type", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("status", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("simulator", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        fields.put("extractmap", extractmap);
        fields.put("boot_time", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Stored under the same name as this helper. Keep the key and the method name in step when
        // renaming.
        schemaMap.put("ad_user_new", fields);
    }

}
