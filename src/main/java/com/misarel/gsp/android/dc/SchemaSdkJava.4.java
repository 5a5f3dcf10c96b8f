package com.misarel.gsp.android.dc;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the field schemas of analytics events, keyed by event name. Each event maps a field name
 * to a descriptor map of string settings. Fields absent from an event's map are simply not part of
 * that event's schema.
 */
public class SchemaSdkJava {
  /**
   * Maps each event name to its field map. It is never assigned in this class, yet every builder
   * puts into it, so it must be non-null before any builder runs or the put throws
   * NullPointerException. A second put under the same event name silently replaces the earlier
   * field map.
   */
  private static Map schemaMap;
  /**
   * This one descriptor instance is shared by every ordinary field of every event below. A change
   * made through any field alters all of them, so a field that needs different settings must get
   * its own map.
   */
  private static final Map COLCHECK_STRINGFALSE_CMFALSE;
  /**
   * Builds the "user_active" field map and registers it. Put order carries no meaning because the
   * map is a HashMap.
   */
  private static void user_active() {
    // The capacity matches the 42 keys put below. It rounds up to 64 slots with a threshold of 48,
    // so all 42 fit without rehashing. A repeated key would overwrite silently and leave the map
    // one entry short of this count, so keep the number in step when adding or removing fields.
    Map kv = new HashMap<String,Map<String,String>>(42);
    kv.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("sub_platform",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("sns_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("utc_diff",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("gofront",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("simulator",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("src",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("serial_number",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("src_channel",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
    // "extractmap" gets a fresh descriptor in every event instead of the shared one, since its
    // type is "map". Editing it therefore affects only this event. Its settings are stored as the
    // text "false", not as booleans.
    Map item_extractmap = new HashMap<String,String>(3);
    item_extractmap.put("type","map");
    item_extractmap.put("mandatory","false");
    item_extractmap.put("clientmandatory","false");
    // kv is declared as a raw Map, so the constructor's type arguments do not restrict what may be
    // put. Both the shared descriptor and this new HashMap are accepted.
    kv.put("extractmap",item_extractmap);
    kv.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("install_key",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("channel_id",COLCHECK_STRINGFALSE_CMFALSE);
    // Registration comes last, so the map is complete before it is reachable through schemaMap.
    schemaMap.put("user_active", kv);
  }
  /**
   * Builds the "pay_success" field map. It shares most field names with "pay_order_revise_1d", but
   * each event has its own map, so editing one leaves the other unchanged.
   */
  private static void pay_success() {
    // This map holds 59 keys with a capacity of 59. The table rounds up to 64 slots, whose
    // threshold at load factor 0.75 is 48, so it resizes once to 128 slots while filling. Lookups
    // behave the same either way; only the allocation differs.
    Map kv = new HashMap<String,Map<String,String>>(59);
    kv.put("sub_platform",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("client_appid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("payment_time",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("language",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("qpon",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("pay_amount_usd",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clientdetail",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("pay_unit",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("payment_date",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("create_time",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("coins",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("qpamt",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("goods_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("extend",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("user_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("dbid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("channel_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("order_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("flag",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("locale",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("duration",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("pay_type",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("pay_amount",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("supplier_currency",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("goods_detail",COLCHECK_STRINGFALSE_CMFALSE);
    Map item_extractmap = new HashMap<String,String>(3);
    item_extractmap.put("type","map");
    item_extractmap.put("mandatory","false");
    item_extractmap.put("clientmandatory","false");
    kv.put("extractmap",item_extractmap);
    kv.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("ori_channel_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("opposite_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("pay_success", kv);
  }
  /**
   * Same fields as "pay_success" minus "ori_channel_id", plus "state" and "state_info". That gives
   * 60 keys (59 − 1 + 2), which again passes the threshold of 48 and causes one resize.
   */
  private static void pay_order_revise_1d() {
    Map kv = new HashMap<String,Map<String,String>>(60);
    kv.put("sub_platform",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("client_appid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("payment_time",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("language",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("qpon",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("pay_amount_usd",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("pay_unit",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clientdetail",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("state",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("payment_date",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("create_time",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("coins",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("qpamt",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("goods_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("extend",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("user_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("dbid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("order_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("channel_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("flag",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("locale",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("duration",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("pay_type",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("pay_amount",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("supplier_currency",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("goods_detail",COLCHECK_STRINGFALSE_CMFALSE);
    Map item_extractmap = new HashMap<String,String>(3);
    item_extractmap.put("type","map");
    item_extractmap.put("mandatory","false");
    item_extractmap.put("clientmandatory","false");
    kv.put("extractmap",item_extractmap);
    kv.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("state_info",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("opposite_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("pay_order_revise_1d", kv);
  }
  /**
   * Registers "ad_user_active" with 50 keys. As with the payment events, 50 exceeds the threshold
   * of 48 for a 64-slot table, so one resize happens while filling.
   */
  private static void ad_user_active() {
    Map kv = new HashMap<String,Map<String,String>>(50);
    kv.put("sub_platform",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("ios_udid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("channel_id_creative",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("dcsdkver",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("idfa_md5",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("ua",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("click_time",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("oaid_md5",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("android_id_md5",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("tag",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("rule_no",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("debug_match_type",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("channel_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("status",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("utc_diff",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("serial_number",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
    Map item_extractmap = new HashMap<String,String>(3);
    item_extractmap.put("type","map");
    item_extractmap.put("mandatory","false");
    item_extractmap.put("clientmandatory","false");
    kv.put("extractmap",item_extractmap);
    kv.put("boot_time",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("install_key",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("ad_user_active", kv);
  }
  /**
   * Registers "ad_monetization_show" with 48 keys. That is exactly the threshold of a 64-slot
   * table, and HashMap resizes only when the size goes above it, so no rehash occurs.
   */
  private static void ad_monetization_show() {
    Map kv = new HashMap<String,Map<String,String>>(48);
    kv.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("ad_type",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("sub_category",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("reward_type",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("sub_feature",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("ad_source",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("reward_name",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("ad_result",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("main_scene",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("ad_state",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("sub_scene",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("reward_num",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("get_reward",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
    Map item_extractmap = new HashMap<String,String>(3);
    item_extractmap.put("type","map");
    item_extractmap.put("mandatory","false");
    item_extractmap.put("clientmandatory","false");
    kv.put("extractmap",item_extractmap);
    kv.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("main_feature",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("ad_session_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("error_code",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("category",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
    kv.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("ad_monetization_show", kv);
  }
}
