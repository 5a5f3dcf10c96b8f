package com.misarel.gsp.android.dc;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds per-event field schemas as nested raw maps. schemaMap maps an event name to a map of field
 * name to descriptor, and each builder method below adds one event. The maps are raw, so values
 * can be either the shared descriptor or a per-event nested map, and the compiler checks no types.
 */
public class SchemaSdkJava {
    /**
     * This one descriptor instance is shared by nearly every field of every event below. Changing
     * its contents changes all of those fields at once, so a field that needs different settings
     * must get its own map instead.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Every builder writes into this map, so it must be non-null before any of them runs, or its
     * final put throws NullPointerException. The field is not final, so replacing the map drops
     * every schema already registered.
     */
    private static Map schemaMap;

    /**
     * Builds the game_start schema and registers it under "game_start". Calling it again builds a
     * fresh map and replaces the earlier entry.
     */
    private static void game_start()
    {
        // The capacity equals the number of fields put below: 26 + extractmap + 11 = 38. HashMap
        // rounds 38 up to 64 buckets and grows after 48 entries, so keep this number in step with
        // the list when fields are added or removed.
        Map schemaGame_start = new HashMap(38);
        // Put order has no effect on the result, since HashMap keeps no insertion order. A
        // repeated key silently overwrites the earlier entry and leaves one field fewer than the
        // capacity suggests.
        schemaGame_start.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("simulator", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // extractmap is the only field with its own descriptor. It is a nested map whose "type" is
        // "map" and whose two flags are the strings "false", not Boolean values, so code reading
        // them sees strings.
        Map extractmap0 = new HashMap(3);
        extractmap0.put("type", "map");
        extractmap0.put("mandatory", "false");
        extractmap0.put("clientmandatory", "false");
        // Each event gets a new extractmap descriptor instead of a shared one, so editing this one
        // affects game_start only.
        schemaGame_start.put("extractmap", extractmap0);
        schemaGame_start.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaGame_start.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Registered only after every field is in place. Another put under the same event name
        // replaces this schema.
        schemaMap.put("game_start",schemaGame_start);
    }

    
    /**
     * Builds the pay_success_1mon schema, the largest event here, and registers it under
     * "pay_success_1mon".
     */
    private static void pay_success_1mon()
    {
        // 52 fields + extractmap + 6 = 59 entries. HashMap rounds 59 up to 64 buckets with a
        // threshold of 48, so the table grows once to 128 while filling. The contents are the same
        // either way.
        Map schemaPay_success_1mon = new HashMap(59);
        schemaPay_success_1mon.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        // A separate descriptor instance for this event, with the same three string entries as
        // every other event's extractmap.
        Map extractmap9 = new HashMap(3);
        extractmap9.put("type", "map");
        extractmap9.put("mandatory", "false");
        extractmap9.put("clientmandatory", "false");
        schemaPay_success_1mon.put("extractmap", extractmap9);
        schemaPay_success_1mon.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaPay_success_1mon.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any schema already stored under "pay_success_1mon".
        schemaMap.put("pay_success_1mon",schemaPay_success_1mon);
    }

    
    /**
     * Builds the msg_send schema and registers it under "msg_send".
     */
    private static void msg_send()
    {
        // 29 fields + extractmap + 11 = 41 entries.
        Map schemaMsg_send = new HashMap(41);
        schemaMsg_send.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        // This "type" is an ordinary event field that uses the shared descriptor. The "type" key
        // inside extractmap1 below lives in a different map, so the two never collide.
        schemaMsg_send.put("type", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("friend_count", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("src", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // Own descriptor instance, so changes here do not reach msg_arrival, which lists most of
        // the same fields.
        Map extractmap1 = new HashMap(3);
        extractmap1.put("type", "map");
        extractmap1.put("mandatory", "false");
        extractmap1.put("clientmandatory", "false");
        schemaMsg_send.put("extractmap", extractmap1);
        schemaMsg_send.put("ct", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("viral_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_send.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("msg_send",schemaMsg_send);
    }

    
    /**
     * Builds the ad_adlog schema and registers it under "ad_adlog". Unlike the other events it
     * carries no sub_platform field.
     */
    private static void ad_adlog()
    {
        // 26 fields + extractmap + 12 = 39 entries.
        Map schemaAd_adlog = new HashMap(39);
        schemaAd_adlog.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("bi_android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("client_ip", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("user_agent", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap2 = new HashMap(3);
        extractmap2.put("type", "map");
        extractmap2.put("mandatory", "false");
        extractmap2.put("clientmandatory", "false");
        schemaAd_adlog.put("extractmap", extractmap2);
        schemaAd_adlog.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("bi_idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("bi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("http_status", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaAd_adlog.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("ad_adlog",schemaAd_adlog);
    }

    
    /**
     * Builds the user_guid_comp schema and registers it under "user_guid_comp".
     */
    private static void user_guid_comp()
    {
        // 25 fields + extractmap + 9 = 35 entries, the smallest event here.
        Map schemaUser_guid_comp = new HashMap(35);
        schemaUser_guid_comp.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap3 = new HashMap(3);
        extractmap3.put("type", "map");
        extractmap3.put("mandatory", "false");
        extractmap3.put("clientmandatory", "false");
        schemaUser_guid_comp.put("extractmap", extractmap3);
        schemaUser_guid_comp.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaUser_guid_comp.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("user_guid_comp",schemaUser_guid_comp);
    }

    
    /**
     * Builds the msg_arrival schema and registers it under "msg_arrival". Its field set matches
     * msg_send except that msg_arrival has no sub_platform or utc_diff.
     */
    private static void msg_arrival()
    {
        // 27 fields + extractmap + 11 = 39 entries.
        Map schemaMsg_arrival = new HashMap(39);
        schemaMsg_arrival.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        // An event field named "type", distinct from the "type" entry inside extractmap4.
        schemaMsg_arrival.put("type", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("friend_count", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("src", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap4 = new HashMap(3);
        extractmap4.put("type", "map");
        extractmap4.put("mandatory", "false");
        extractmap4.put("clientmandatory", "false");
        schemaMsg_arrival.put("extractmap", extractmap4);
        schemaMsg_arrival.put("ct", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("viral_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMsg_arrival.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any schema already stored under "msg_arrival".
        schemaMap.put("msg_arrival",schemaMsg_arrival);
    }

    
}
