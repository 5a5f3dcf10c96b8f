package com.misarel.gsp.android.dc;
import java.util.HashMap;
import java.util.Map;

/*
 * Builds the column schema of each tracked event and registers it in schemaMap
 * under the event's name.
 */
public class SchemaSdkJava {
    /**
     * This one descriptor instance is placed under every ordinary column of every event built in
     * this class. Any change to its contents therefore changes all of those columns at once.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Keyed by event name. Every builder writes into it, so it must be assigned before any builder
     * runs. Calling a builder again replaces that event's earlier schema rather than merging with
     * it.
     */
    private static Map schemaMap;

    /**
     * Schema of user_logout_force. It is the only event here with te, ti and ts columns.
     */
    private static void user_logout_force() {
        Map eventSchemaMap;
        // The capacity equals the 37 entries put below: 25, then extractmap, then 11. HashMap
        // rounds 37 up to 64 slots with a threshold of 48, so every entry fits without a resize.
        // Keep the number in step when columns are added or removed.
        eventSchemaMap = new HashMap(37);
        // Keys are column names. HashMap iteration does not follow insertion order, so the order
        // of these puts carries no meaning. A repeated name would silently overwrite the earlier
        // entry and leave fewer columns than the capacity counts.
        eventSchemaMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap;
        // extractmap is the only column with its own descriptor rather than the shared constant.
        // Each event builds a fresh one, so editing it here does not change the extractmap of any
        // other event. Its flag values are the strings "false", not Boolean objects, and its type
        // is "map".
        extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        eventSchemaMap.put("extractmap", extractmap);
        eventSchemaMap.put("te", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("ti", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("ts", COLCHECK_STRINGFALSE_CMFALSE);
        // Registration comes last, so the map under this name is already complete when it is
        // stored.
        schemaMap.put("user_logout_force", eventSchemaMap);
    }
    /**
     * Schema of items_obtain. It adds item, stage, pay, activity and source fields to the common
     * device and session columns.
     */
    private static void items_obtain() {
        Map eventSchemaMap;
        // 47 entries: 36, then extractmap, then 10. This rounds to 64 slots with a threshold of
        // 48, so one more column still fits before a resize.
        eventSchemaMap = new HashMap(47);
        eventSchemaMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("num", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("pay_value", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("source", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("activity_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("item_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("module", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("item_name", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap;
        extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        eventSchemaMap.put("extractmap", extractmap);
        eventSchemaMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("items_obtain", eventSchemaMap);
    }
    /**
     * Schema of ad_impressions_usual. Like role_new, it has no sub_platform column, and it adds
     * channel_id and the category pair.
     */
    private static void ad_impressions_usual() {
        Map eventSchemaMap;
        // 35 entries: 24, then extractmap, then 10. This rounds to 64 slots with a threshold of
        // 48.
        eventSchemaMap = new HashMap(35);
        eventSchemaMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap;
        extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        eventSchemaMap.put("extractmap", extractmap);
        eventSchemaMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("ad_impressions_usual", eventSchemaMap);
    }
    /**
     * Schema of pay_order, the widest one here. lang, language and locale are three separate
     * columns, as are pay_amount and pay_amount_usd. It has no vaid-free gap: vaid sits among the
     * first block rather than after extractmap.
     */
    private static void pay_order() {
        Map eventSchemaMap;
        // The capacity equals the 61 entries put below: 53, then extractmap, then 7. HashMap
        // rounds 61 up to a 64-slot table whose resize threshold at the default 0.75 load factor
        // is 48. This map therefore still grows once while it is being filled.
        eventSchemaMap = new HashMap(61);
        eventSchemaMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap;
        extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        eventSchemaMap.put("extractmap", extractmap);
        eventSchemaMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("pay_order", eventSchemaMap);
    }
    /**
     * Schema of role_new. It adds role, install and source fields and, like ad_impressions_usual,
     * has no sub_platform column.
     */
    private static void role_new() {
        Map eventSchemaMap;
        // 38 entries: 28, then extractmap, then 9. This rounds to 64 slots with a threshold of 48.
        eventSchemaMap = new HashMap(38);
        eventSchemaMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("sns_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("first_role", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("role_type", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("src", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap;
        extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        eventSchemaMap.put("extractmap", extractmap);
        eventSchemaMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("role_new", eventSchemaMap);
    }
    /**
     * Schema of game_update. gameversion, gameversion1 and gameversion2 are three distinct keys,
     * so removing one leaves the others in place.
     */
    private static void game_update() {
        Map eventSchemaMap;
        // 38 entries: 28, then extractmap, then 9. This rounds to 64 slots with a threshold of 48.
        eventSchemaMap = new HashMap(38);
        eventSchemaMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("gameversion2", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("gameversion1", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("updatesize", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_interval", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap;
        extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        eventSchemaMap.put("extractmap", extractmap);
        eventSchemaMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        eventSchemaMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schemaMap.put("game_update", eventSchemaMap);
    }
}
