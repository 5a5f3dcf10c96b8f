package com.misarel.gsp.android.dc;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the per-event schema maps and registers them in the shared schema map.
 * Each column is described by the shared COLCHECK_STRINGFALSE_CMFALSE entry,
 * except "extractmap", which is described as an optional map.
 */
public class SchemaSdkJava {

    /**
     * One Map instance is shared as the value of every ordinary column in every event, so a change
     * to its contents changes all of those columns at once.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;

    // effective schema data
    private static Map schemaMap;

    /**
     * Registers the "pay_success_5min" schema. schemaMap must already be non-null when this runs,
     * or the final put throws a NullPointerException.
     */
    private static void pay_success_5min() {
        // 59 matches the number of columns put below. HashMap rounds it up to 64 buckets, with a
        // resize threshold of 48 at the default 0.75 load factor, so the 49th put grows the table
        // to 128.
        Map<String, Object> event = new HashMap(59);
        // Column order here has no effect, because a HashMap keeps no insertion order. A repeated
        // key would silently replace the earlier entry, so each column name appears only once.
        event.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        // Each event builds its own "extractmap" descriptor instead of sharing one, so editing
        // this map affects only this event's "extractmap" column.
        Map<String,Object> extractmap4 = new HashMap(3);
        extractmap4.put("type", "map");
        // The flags are stored as the strings "false", not as Boolean values. Code reading them
        // has to compare strings.
        extractmap4.put("mandatory", "false");
        extractmap4.put("clientmandatory", "false");
        event.put("extractmap", extractmap4);
        event.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // The event name is the key. Registering a name that is already present replaces the
        // previous schema for it.
        schemaMap.put("pay_success_5min", event);
    }

    /**
     * Registers the "ad_overseas" schema. Like the other builders, it needs schemaMap to be
     * non-null before it is called.
     */
    private static void ad_overseas() {
        // 48 matches the column count below. HashMap rounds it up to 64 buckets with a threshold
        // of 48, and the 48th put does not exceed that, so the table never resizes.
        Map<String, Object> event = new HashMap(48);
        event.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("creative_name", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("adwords_matchtype", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("media_region", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("dcsdkver", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("inventory_name", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("creative_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("media_language", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("campaign_name", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("media_country", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("is_test", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("campaign_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("ad_name", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("data_source", COLCHECK_STRINGFALSE_CMFALSE);
        // A separate descriptor for this event's "extractmap", with the same type and flags as in
        // the other events.
        Map<String,Object> extractmap4 = new HashMap(3);
        extractmap4.put("type", "map");
        extractmap4.put("mandatory", "false");
        extractmap4.put("clientmandatory", "false");
        event.put("extractmap", extractmap4);
        event.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("ad_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("account_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier schema registered under "ad_overseas".
        schemaMap.put("ad_overseas", event);
    }

    /**
     * Registers the "lvl_firstwin_before" schema in schemaMap, which must be non-null by then.
     */
    private static void lvl_firstwin_before() {
        // 41 matches the column count below. It rounds up to 64 buckets with a threshold of 48, so
        // no resize happens while filling.
        Map<String, Object> event = new HashMap(41);
        event.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("result", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("use_item", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("stage_time", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("stage_first", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This event gets its own "extractmap" descriptor, not shared with the other events.
        Map<String,Object> extractmap4 = new HashMap(3);
        extractmap4.put("type", "map");
        extractmap4.put("mandatory", "false");
        extractmap4.put("clientmandatory", "false");
        event.put("extractmap", extractmap4);
        event.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier schema registered under "lvl_firstwin_before".
        schemaMap.put("lvl_firstwin_before", event);
    }

    /**
     * Registers the "user_load" schema in schemaMap, which must be non-null by then.
     */
    private static void user_load() {
        // 39 matches the column count below. It rounds up to 64 buckets with a threshold of 48, so
        // no resize happens while filling.
        Map<String, Object> event = new HashMap(39);
        event.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_interval", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("is_new", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This event gets its own "extractmap" descriptor, not shared with the other events.
        Map<String,Object> extractmap4 = new HashMap(3);
        extractmap4.put("type", "map");
        extractmap4.put("mandatory", "false");
        extractmap4.put("clientmandatory", "false");
        event.put("extractmap", extractmap4);
        event.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("step", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("viral_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier schema registered under "user_load".
        schemaMap.put("user_load", event);
    }

    /**
     * Registers the "currency_consume" schema in schemaMap, which must be non-null by then.
     */
    private static void currency_consume() {
        // 56 matches the column count below. It rounds up to 64 buckets with a threshold of 48, so
        // the 49th put resizes the table to 128.
        Map<String, Object> event = new HashMap(56);
        event.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("item_type", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("num", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("main_account", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("activity_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("goods_name", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("vip_level", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("second_account", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("currency", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("cost", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("item_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("coin2", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("coin1", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("item_name", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // This event gets its own "extractmap" descriptor, not shared with the other events.
        Map<String,Object> extractmap4 = new HashMap(3);
        extractmap4.put("type", "map");
        extractmap4.put("mandatory", "false");
        extractmap4.put("clientmandatory", "false");
        event.put("extractmap", extractmap4);
        event.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("goods_type", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("revenue_cost", COLCHECK_STRINGFALSE_CMFALSE);
        event.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier schema registered under "currency_consume".
        schemaMap.put("currency_consume", event);
    }

}
