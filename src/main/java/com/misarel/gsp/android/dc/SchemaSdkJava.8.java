package com.misarel.gsp.android.dc;

import java.util.HashMap;
import java.util.Map;

/*
 * Builds the field schemas for several event types and stores each one in
 * schemaMap, keyed by event name.
 */
public class SchemaSdkJava {
    /**
     * One descriptor object is the value of nearly every field in every schema below. All those
     * fields hold the same reference, so changing its contents changes every one of them at once.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Maps each event name to its field map. Every method below calls put on it, so it must
     * already hold a map before any of them runs, or the first put throws NullPointerException.
     * Storing the same event name twice keeps only the later schema.
     */
    private static Map schemaMap;
/**
 * Schema for visitor_del has 35 fields. Every field except extractmap uses the shared descriptor.
 */
private static void visitor_del() {
    // The initial capacity matches the 35 entries. HashMap rounds it up to 64 buckets with a
    // resize threshold of 64 * 0.75 = 48, so filling this map never resizes. Up to 13 more fields
    // would still fit without a resize.
    Map map = new HashMap<String, Object>(35,0.75f);
    // Listing order carries no meaning because HashMap does not keep insertion order. Putting a
    // key that is already present replaces its value and adds no entry, so a repeated line here
    // changes nothing.
    map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
    // extractmap is the only field with its own descriptor, and each schema builds a fresh one, so
    // editing it here leaves the other events untouched. All three of its values are Strings,
    // including "false".
    Map extractmap = new HashMap<String, Object>(3,0.75f);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        map.put("extractmap", extractmap);
    map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
    // schemaMap stores this map object itself, so any later change to the map is visible through
    // schemaMap.
    schemaMap.put("visitor_del",map);
}

/**
 * Schema for game_install has 41 fields. It has the visitor_del set plus ios_udid, simulator, src,
 * serial_number, store and category.
 */
private static void game_install() {
    // 41 entries fit a 64-bucket table (threshold 48) without resizing.
    Map map = new HashMap<String, Object>(41,0.75f);
    map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("ios_udid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("simulator", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("src", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("store", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
    Map extractmap = new HashMap<String, Object>(3,0.75f);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        map.put("extractmap", extractmap);
    map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("category", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("game_install",map);
}

/**
 * Schema for msg_activate has 39 fields. Compared with visitor_del it drops sub_platform, utc_diff
 * and install_key. It adds sub_category, type, friend_count, src, ct, viral_id and category.
 */
private static void msg_activate() {
    Map map = new HashMap<String, Object>(39,0.75f);
    map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
    // This "type" is an event field holding the shared descriptor. It has no link to the "type"
    // key inside extractmap, which lives in a separate map.
    map.put("type", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("friend_count", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("src", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
    Map extractmap = new HashMap<String, Object>(3,0.75f);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        map.put("extractmap", extractmap);
    map.put("ct", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("viral_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("category", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("msg_activate",map);
}

/**
 * Schema for user_zombie has 37 fields. Compared with visitor_del it drops sub_platform, utc_diff
 * and install_key. It adds sub_category, pay_type, last_login_date, version and category.
 */
private static void user_zombie() {
    Map map = new HashMap<String, Object>(37,0.75f);
    map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("last_login_date", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("version", COLCHECK_STRINGFALSE_CMFALSE);
    Map extractmap = new HashMap<String, Object>(3,0.75f);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        map.put("extractmap", extractmap);
    map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("category", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("user_zombie",map);
}

/**
 * Schema for user_logout has 38 fields. Compared with visitor_del it drops sub_platform and
 * install_key. It adds use_item, current_stage, results, event_id and user_id.
 */
private static void user_logout() {
    Map map = new HashMap<String, Object>(38,0.75f);
    map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("use_item", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("results", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
    Map extractmap = new HashMap<String, Object>(3,0.75f);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        map.put("extractmap", extractmap);
    map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("user_logout",map);
}

/**
 * Schema for ad_click has 49 fields, the largest set here. It carries several md5-suffixed keys
 * next to their plain counterparts, plus channel, site and device_key fields that no other event
 * lists. A field added to every event must be added to each method separately, because no field
 * list is shared.
 */
private static void ad_click() {
    // The capacity is the entry count, 49. HashMap rounds it up to 64 buckets with a threshold of
    // 48, so the table doubles to 128 once while this map fills.
    Map map = new HashMap<String, Object>(49,0.75f);
    map.put("ios_udid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("channel_id_creative", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("ua", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("game_name", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("oaid_md5", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("android_id_md5", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("device_key_name", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("client_ip", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("tag", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("ua_ip", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("imei_md5", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("site_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("device_key", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
    Map extractmap = new HashMap<String, Object>(3,0.75f);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        map.put("extractmap", extractmap);
    map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("category", COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("ad_click",map);
}

}
