package com.misarel.gsp.android.dc;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one column table per event, each filled in by its own builder method. Every builder stores
 * its table in schemaMap under the event name as its last step, so running a builder again
 * replaces that event's table instead of merging into it.
 */
public class SchemaSdkJava {
    /**
     * A single descriptor instance that nearly every column of every event holds by reference. A
     * change made to this map after the tables are built shows through all of those columns at
     * once. A column that needs different flags must get its own map, as extractmap does.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    // event name -> column name -> column descriptor
    private static Map schemaMap;


    // column schema of the user_guid event
    private static void user_guid() {
        // The capacity argument equals the number of columns put below: 25 before extractmap,
        // extractmap itself, and 9 after, 35 in all. HashMap rounds 35 up to a 64-slot table with
        // a 0.75 threshold of 48, so filling it never resizes. Keep this count in step when a
        // column is added or dropped.
        Map<String, Object> user_guid = new HashMap(35);
        // HashMap keeps no insertion order, so the order of these put lines changes neither lookup
        // nor iteration. Putting the same name twice replaces the first descriptor and leaves one
        // entry fewer than the capacity count.
        user_guid.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // optional map-typed column, a fresh descriptor per event
        Map<String, String> extractmap = new HashMap(3);
        // All three values are Strings, and the two flags hold the text "false" rather than a
        // Boolean.
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        // Every event stores its map-typed descriptor under the same column name, but as a
        // separate instance. Editing one event's extractmap leaves the other events unchanged.
        user_guid.put("extractmap", extractmap);
        // The set differs from user_old's by one column added and two left out. user_guid has step
        // but not serial_number or install_key, so 36 - 2 + 1 = 35.
        user_guid.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("step", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_guid.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        // Because this is the last step, the event appears in schemaMap only once all its columns
        // are in. schemaMap must already hold a map before this method runs, or this put throws a
        // NullPointerException.
        schemaMap.put("user_guid", user_guid);
    }

    // column schema of the front_pay_success event
    private static void front_pay_success() {
        // There are 53 columns before extractmap, then extractmap, then 7 more, for 61. HashMap
        // gives a capacity of 61 a 64-slot table with a threshold of 48. The table therefore
        // doubles to 128 once while these entries are added.
        Map<String, Object> front_pay_success = new HashMap(61);
        // Apart from the device and session columns the other events share, this table adds the
        // payment columns. Examples are order_id, pay_amount, pay_amount_usd, pay_unit, goods_id
        // and supplier_currency.
        front_pay_success.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        // optional map-typed column, a fresh descriptor per event
        Map<String, String> extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        front_pay_success.put("extractmap", extractmap);
        front_pay_success.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        front_pay_success.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        // Replaces any table already stored under "front_pay_success".
        schemaMap.put("front_pay_success", front_pay_success);
    }

    // column schema of the user_new event
    private static void user_new() {
        // This is user_old's column set plus eight more: sns_id, dcsdkver, reference, simulator,
        // src, is_new, boot_time and channel_id, so 36 + 8 = 44. That is still under the threshold
        // of 48 for the 64-slot table HashMap picks here, so no resize occurs.
        Map<String, Object> user_new = new HashMap(44);
        user_new.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("sns_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("dcsdkver", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("reference", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("simulator", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("src", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("is_new", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // optional map-typed column, a fresh descriptor per event
        Map<String, String> extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        user_new.put("extractmap", extractmap);
        user_new.put("boot_time", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_new.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schemaMap.put("user_new", user_new);
    }

    // column schema of the heartbeat_back event
    private static void heartbeat_back() {
        // There are 24 columns, then extractmap, then 8 more, for 33. Unlike heartbeat_front, this
        // table has total_num but not sub_platform, utc_diff or cum_time.
        Map<String, Object> heartbeat_back = new HashMap(33);
        heartbeat_back.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("total_num", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // optional map-typed column, a fresh descriptor per event
        Map<String, String> extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        heartbeat_back.put("extractmap", extractmap);
        heartbeat_back.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_back.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schemaMap.put("heartbeat_back", heartbeat_back);
    }

    // column schema of the heartbeat_front event
    private static void heartbeat_front() {
        // This is heartbeat_back's set without total_num and with sub_platform, utc_diff and
        // cum_time added: 33 - 1 + 3 = 35.
        Map<String, Object> heartbeat_front = new HashMap(35);
        heartbeat_front.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("cum_time", COLCHECK_STRINGFALSE_CMFALSE);
        // optional map-typed column, a fresh descriptor per event
        Map<String, String> extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        heartbeat_front.put("extractmap", extractmap);
        heartbeat_front.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        heartbeat_front.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schemaMap.put("heartbeat_front", heartbeat_front);
    }

    // column schema of the user_old event
    private static void user_old() {
        // There are 26 columns, then extractmap, then 9 more, for 36. Every one of them also
        // appears in user_new.
        Map<String, Object> user_old = new HashMap(36);
        user_old.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // optional map-typed column, a fresh descriptor per event
        Map<String, String> extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        user_old.put("extractmap", extractmap);
        user_old.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        user_old.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schemaMap.put("user_old", user_old);
    }

}
