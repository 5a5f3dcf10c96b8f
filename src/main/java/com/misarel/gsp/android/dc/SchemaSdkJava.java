package com.misarel.gsp.android.dc;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class SchemaSdkJava {

    public static String SCHEMA_VERSION_FOR_LOG = "51.8";

    public static class PackageResponse {
        public boolean success;

        public String errorReason;
    }

    private static final String SCHEMA_VERSION_KEY = "schemaVersion";
    private static final String SCHEMA_CLENT_VERSION_KEY = "_schema_cver";
    private static String SCHEMA_CLENT_VERSION_VALUE = "51.8";
    private static final String SCHEMA_POINT_OLD2NEW = "pointOld2New";
    private static final String SCHEMA_ATTR_OLD2NEW = "attrOld2New";
    private static final String SCHEMA_MAP_KEY = "scheamMap";
    private static final String SEPARATOR = "\u0001";

    /**
     * 特殊字符串
     */
    public static final String ILLEGAL_CHARACTER = "\",'\\n\\001\\f\\002\\003:&?%#[]{}\\|";


    /**
     * Characters a log value must not contain
     */
    public static final String[] ILLEGAL_CHARACTER_ARR = {"\"", ",", "'", "\\", "\n", "\u0001", "\r", "\f", "\u0002", "\u0003", ":", "[", "]", "{", "}", "&", "?", "%", "#", "|"};

    /**
     * extractmap特殊字符串，冒号可用
     */
    public static final String ILLEGAL_CHARACTER_EXTRACT_MAP = "'\\n\\001\\f\\002\\003&?%#[]\\|";
    /**
     * Characters an extractmap value must not contain
     */
    public static final String[] ILLEGAL_CHARACTER_EXTRACT_MAP_ARR = {"'", "\\", "\n", "\u0001", "\r", "\f", "\u0002", "\u0003", "[", "]", "&", "?", "%", "#", "|"};


    private static final String CHECK_MANDATORY = "mandatory";
    private static final String CHECK_CLIENT_MANDATORY = "clientmandatory";
    private static final String CHECK_TYPE = "type";
    private static final String CHECK_RANGE = "range";

    private static final String POINT_TYPE = "_ac_type";
    private static final String POINT_APPID = "_uniq_key";
    private static final String POINT_GID = "_user_id";

    public static final String EXTRACT_MAP = "extractmap";
    private static Map<String, String> ATTR_OLD_NEW_MAP = new HashMap<String, String>(11);
    private static int ATTR_OLD_NEW_MAP_SIZE = 0;

    static {
        ATTR_OLD_NEW_MAP.put("server", "keyword_server");
        ATTR_OLD_NEW_MAP.put("partition", "keyword_partition");
        ATTR_OLD_NEW_MAP.put("level", "keyword_level");
        ATTR_OLD_NEW_MAP.put("use", "keyword_use");
        ATTR_OLD_NEW_MAP.put("appid", "client_appid");
        ATTR_OLD_NEW_MAP.put("location", "keyword_location");
        ATTR_OLD_NEW_MAP.put("interval", "keyword_interval");
        ATTR_OLD_NEW_MAP.put("IMEI", "imei");
        ATTR_OLD_NEW_MAP.put("time", "client_time");
        ATTR_OLD_NEW_MAP.put("clientVersion", "clientversion");
        ATTR_OLD_NEW_MAP.put("clientDetail", "clientdetail");
        ATTR_OLD_NEW_MAP_SIZE = 11;
    }

    private static Map<String, String> ACTYPE_OLD_NEW_MAP = new HashMap<String, String>(47);
    private static int ACTYPE_OLD_NEW_MAP_SIZE = 0;

    static {
        ACTYPE_OLD_NEW_MAP.put("88", "msg_arrival");
        ACTYPE_OLD_NEW_MAP.put("4051", "pay_success_revise_1d");
        ACTYPE_OLD_NEW_MAP.put("89", "msg_activate");
        ACTYPE_OLD_NEW_MAP.put("4054", "pay_order_revise_10d");
        ACTYPE_OLD_NEW_MAP.put("4055", "pay_success_revise_10d");
        ACTYPE_OLD_NEW_MAP.put("4050", "pay_order_revise_1d");
        ACTYPE_OLD_NEW_MAP.put("101_*", "useraction_unknown_category");
        ACTYPE_OLD_NEW_MAP.put("71", "currency_consume");
        ACTYPE_OLD_NEW_MAP.put("72", "currency_obtain");
        ACTYPE_OLD_NEW_MAP.put("50", "pay_order");
        ACTYPE_OLD_NEW_MAP.put("51", "pay_success");
        ACTYPE_OLD_NEW_MAP.put("52", "pay_return");
        ACTYPE_OLD_NEW_MAP.put("10", "ad_overseas");
        ACTYPE_OLD_NEW_MAP.put("98", "lvl_first");
        ACTYPE_OLD_NEW_MAP.put("55", "pay_success_1mon");
        ACTYPE_OLD_NEW_MAP.put("99", "lvl_firstwin_before");
        ACTYPE_OLD_NEW_MAP.put("11", "game_install");
        ACTYPE_OLD_NEW_MAP.put("12", "game_update");
        ACTYPE_OLD_NEW_MAP.put("56", "pay_return_1mon");
        ACTYPE_OLD_NEW_MAP.put("13", "ad_click");
        ACTYPE_OLD_NEW_MAP.put("14", "ad_impressions_usual");
        ACTYPE_OLD_NEW_MAP.put("58", "pay_order_5min");
        ACTYPE_OLD_NEW_MAP.put("15", "user_guid");
        ACTYPE_OLD_NEW_MAP.put("59", "pay_success_5min");
        ACTYPE_OLD_NEW_MAP.put("16", "game_start");
        ACTYPE_OLD_NEW_MAP.put("1051", "front_pay_success");
        ACTYPE_OLD_NEW_MAP.put("1050", "front_pay_order");
        ACTYPE_OLD_NEW_MAP.put("1", "user_new");
        ACTYPE_OLD_NEW_MAP.put("100", "user_logout");
        ACTYPE_OLD_NEW_MAP.put("2", "user_active");
        ACTYPE_OLD_NEW_MAP.put("3", "user_guid_comp");
        ACTYPE_OLD_NEW_MAP.put("102", "items_obtain");
        ACTYPE_OLD_NEW_MAP.put("4", "lvl_up");
        ACTYPE_OLD_NEW_MAP.put("103", "items_consume");
        ACTYPE_OLD_NEW_MAP.put("104", "heartbeat_front");
        ACTYPE_OLD_NEW_MAP.put("401", "user_old");
        ACTYPE_OLD_NEW_MAP.put("5", "user_load");
        ACTYPE_OLD_NEW_MAP.put("105", "heartbeat_back");
        ACTYPE_OLD_NEW_MAP.put("1002", "ad_impressions_inpush");
        ACTYPE_OLD_NEW_MAP.put("6", "ad_user_new");
        ACTYPE_OLD_NEW_MAP.put("7", "ad_user_active");
        ACTYPE_OLD_NEW_MAP.put("8", "role_new");
        ACTYPE_OLD_NEW_MAP.put("9", "data_9");
        ACTYPE_OLD_NEW_MAP.put("81", "user_logout_force");
        ACTYPE_OLD_NEW_MAP.put("406", "visitor_del");
        ACTYPE_OLD_NEW_MAP.put("86", "user_zombie");
        ACTYPE_OLD_NEW_MAP.put("87", "msg_send");
        ACTYPE_OLD_NEW_MAP_SIZE = 47;
    }

    private static final SimpleDateFormat format;

    // Shared check maps for string columns, by mandatory / clientmandatory flags
    private static final Map COLCHECK_STRINGTRUE_CMTRUE;
    private static final Map COLCHECK_STRINGTRUE_CMFALSE;
    private static final Map COLCHECK_STRINGFALSE_CMTRUE;
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;

    private static Map schemaMap;

    static {
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setLenient(false);

        COLCHECK_STRINGTRUE_CMTRUE = new HashMap<String, String>(3);
        COLCHECK_STRINGTRUE_CMTRUE.put(CHECK_TYPE, "string");
        COLCHECK_STRINGTRUE_CMTRUE.put(CHECK_MANDATORY, "true");
        COLCHECK_STRINGTRUE_CMTRUE.put(CHECK_CLIENT_MANDATORY, "true");

        COLCHECK_STRINGTRUE_CMFALSE = new HashMap<String, String>(3);
        COLCHECK_STRINGTRUE_CMFALSE.put(CHECK_TYPE, "string");
        COLCHECK_STRINGTRUE_CMFALSE.put(CHECK_MANDATORY, "true");
        COLCHECK_STRINGTRUE_CMFALSE.put(CHECK_CLIENT_MANDATORY, "false");

        COLCHECK_STRINGFALSE_CMTRUE = new HashMap<String, String>(3);
        COLCHECK_STRINGFALSE_CMTRUE.put(CHECK_TYPE, "string");
        COLCHECK_STRINGFALSE_CMTRUE.put(CHECK_MANDATORY, "false");
        COLCHECK_STRINGFALSE_CMTRUE.put(CHECK_CLIENT_MANDATORY, "true");

        COLCHECK_STRINGFALSE_CMFALSE = new HashMap<String, String>(3);
        COLCHECK_STRINGFALSE_CMFALSE.put(CHECK_TYPE, "string");
        COLCHECK_STRINGFALSE_CMFALSE.put(CHECK_MANDATORY, "false");
        COLCHECK_STRINGFALSE_CMFALSE.put(CHECK_CLIENT_MANDATORY, "false");

        schemaMap = new HashMap<String, Map>(48);
        game_start();
        pay_success_1mon();
        msg_send();
        ad_adlog();
        user_guid_comp();
        msg_arrival();
        user_guid();
        front_pay_success();
        user_new();
        heartbeat_back();
        heartbeat_front();
        user_old();
        user_active();
        pay_success();
        pay_order_revise_1d();
        ad_user_active();
        ad_monetization_show();
        data_9();
        front_pay_order();
        pay_success_revise_10d();
        pay_return();
        currency_obtain();
        pay_success_5min();
        ad_overseas();
        lvl_firstwin_before();
        user_load();
        currency_consume();
        lvl_up();
        pay_order_revise_10d();
        ad_impressions_inpush();
        lvl_first();
        useraction_unknown_category();
        ad_user_new();
        visitor_del();
        game_install();
        msg_activate();
        user_zombie();
        user_logout();
        ad_click();
        user_logout_force();
        items_obtain();
        ad_impressions_usual();
        pay_order();
        role_new();
        game_update();
        pay_order_5min();
        pay_success_revise_1d();
        items_consume();
    }


    //look up 属性名和点类型
    public static String getNewAttr(String attr) {
        if (attr == null) {
            return attr;
        }
        if (ATTR_OLD_NEW_MAP_SIZE == 0) {
            return attr;
        }
        return ATTR_OLD_NEW_MAP.containsKey(attr) ? ATTR_OLD_NEW_MAP.get(attr) : attr;
    }

    public static String getNewAcType(String acType) {
        if (acType == null) {
            return acType;
        }
        if (ACTYPE_OLD_NEW_MAP_SIZE == 0) {
            return acType;
        }
        return ACTYPE_OLD_NEW_MAP.containsKey(acType) ? ACTYPE_OLD_NEW_MAP.get(acType) : acType;
    }

    /**
     * lookup 点类型，次类型拼成的点名
     */
    public static String getNewAcTypeSplit(String acType, String subType) {
        if (acType == null) {
            return null;
        }
        if (ACTYPE_OLD_NEW_MAP_SIZE == 0) {
            return subType;
        }

        if (subType == null) {
            return ACTYPE_OLD_NEW_MAP.get(acType + "_*");
        } else {
            String key = acType + "_" + subType;
            if (ACTYPE_OLD_NEW_MAP.containsKey(key)) {
                return ACTYPE_OLD_NEW_MAP.get(key);
            } else {
                return ACTYPE_OLD_NEW_MAP.get(acType + "_*");
            }
        }
    }


    /**
     * 判断点和列是否存在于schema中
     */
    public static boolean isExistInSchema(String pointType, String colName) {
        if (pointType == null || colName == null) {
            return false;
        }
        if (!schemaMap.containsKey(pointType)) {
            return false;
        }

        if (colName.equals(POINT_TYPE) || colName.equals(POINT_APPID)
                || colName.equals(POINT_GID)) {
            return true;
        }

        if (!((HashMap<String, Map>) schemaMap.get(pointType)).containsKey(colName)) {
            return false;
        }

        return true;
    }


    public static PackageResponse init(String schemaPath) {
        PackageResponse pr = new PackageResponse();
        pr.success = false;

        File file = new File(schemaPath);
        if (!file.exists()) {
            pr.errorReason = schemaPath + " is not exists";
            return pr;
        }

        String metaInfoContentString = readStringFile(schemaPath);
        String[] metaInfoArr = metaInfoContentString.split("\n");

        if (metaInfoArr.length != 4) {
            pr.errorReason = "schema meta info file " + schemaPath + " parse error,metaInfoArr legth is not equal 4";
            return pr;
        }

        boolean initFlag = initCore(pr, metaInfoArr);
        if (initFlag) {
            return pr;
        }

        pr.success = true;
        return pr;
    }


    /*
    contentString is a metainfo string which is splited by '\n',
    e.g.content[0]-->schemaVersion_xxx
        content[1]-->pointOld2New_xxx
        content[2]-->attrOld2New_xxx
        content[3]-->scheamMap_xxx

        where, schemaVersion_xxx, pointOld2New_xxx, attrOld2New_xxx, scheamMap_xxx are SCHEMA_VERSION_KEY SCHEMA_POINT_OLD2NEW SCHEMA_ATTR_OLD2NEW SCHEMA_MAP_KEY + separator + concreteVersion
     */
    public static PackageResponse initContentString(String contentString) {
        PackageResponse pr = new PackageResponse();
        pr.success = false;

        String[] metaInfoArr = contentString.split("\n");

        if (metaInfoArr.length != 4) {
            pr.errorReason = "schema meta info contentString parse error,content split \n length is not equal 4";
            return pr;
        }

        boolean initFlag = initCore(pr, metaInfoArr);
        if (initFlag) {
            return pr;
        }

        pr.success = true;
        return pr;
    }


    /*
    content is a metainfo array,
    content length must be 4
     */
    public static PackageResponse initContentArray(String[] metaInfoArr) {
        PackageResponse pr = new PackageResponse();
        pr.success = false;

        if (metaInfoArr.length != 4) {
            pr.errorReason = "schema meta info contentArray parse error,content length is not equal 4";
            return pr;
        }

        boolean initFlag = initCore(pr, metaInfoArr);
        if (initFlag) {
            return pr;
        }
        pr.success = true;
        return pr;
    }


    /*
    初始化内核代码, metaInfoArr is metainfo string array. Successed return false otherwise return true
     */
    private static boolean initCore(PackageResponse pr, String[] metaInfoArr) {
        String tmpVersion = metaInfoArr[0];
        if (tmpVersion.contains(SCHEMA_VERSION_KEY)) {
            SCHEMA_CLENT_VERSION_VALUE = metaInfoArr[0].split(SEPARATOR)[1];
            SCHEMA_VERSION_FOR_LOG = metaInfoArr[0].split(SEPARATOR)[1];
        } else {
            pr.errorReason = "schema meta info file " + " parse error,schemaVersion not in file";
            return true;
        }

        if (metaInfoArr[1].contains(SCHEMA_POINT_OLD2NEW)) {
            ACTYPE_OLD_NEW_MAP = singleMapString2Map(metaInfoArr[1].split(SEPARATOR)[1]);
            ACTYPE_OLD_NEW_MAP_SIZE = ACTYPE_OLD_NEW_MAP.size();
        } else {
            pr.errorReason = "schema meta info file " + " parse error,pointOld2New not in file";
            return true;
        }

        if (metaInfoArr[2].contains(SCHEMA_ATTR_OLD2NEW)) {
            ATTR_OLD_NEW_MAP = singleMapString2Map(metaInfoArr[2].split(SEPARATOR)[1]);
            ATTR_OLD_NEW_MAP_SIZE = ATTR_OLD_NEW_MAP.size();
        } else {
            pr.errorReason = "schema meta info file " + " parse error,attrOld2New not in file";
            return true;
        }

        if (metaInfoArr[3].contains(SCHEMA_MAP_KEY)) {
            Map<String, Map<String, Map<String, String>>> tmpScheamMap = threeMapString2Map(metaInfoArr[3].split(SEPARATOR)[1]);
            schemaMap = new HashMap<String, Map>(tmpScheamMap.size());

            Iterator<Map.Entry<String, Map<String, Map<String, String>>>> ite1 = tmpScheamMap.entrySet().iterator();
            while (ite1.hasNext()) {
                Map.Entry<String, Map<String, Map<String, String>>> entry1 = ite1.next();

                String tmpPointName = entry1.getKey();
                Map<String, Map<String, String>> tmpPointTypeMap = entry1.getValue();

                int tmpPointTypeMapSize = tmpPointTypeMap.size();

                //string列使用共享的COLCHECK map，其他列复制各自的校验map

                Map<String, Map> tmpMap2 = new HashMap<String, Map>(tmpPointTypeMapSize);
                Iterator<Map.Entry<String, Map<String, String>>> ite2 = tmpPointTypeMap.entrySet().iterator();
                while (ite2.hasNext()) {
                    Map.Entry<String, Map<String, String>> entry2 = ite2.next();

                    String colName = entry2.getKey();
                    Map<String, String> colValue = entry2.getValue();

                    boolean ifString = false;
                    boolean ifMandatory = false;
                    boolean ifClientMandatory = false;
                    for (Iterator<Map.Entry<String, String>> entryIterator = colValue.entrySet().iterator(); entryIterator.hasNext(); ) {
                        Map.Entry<String, String> entry = entryIterator.next();
                        String mapKey = entry.getKey();
                        String mapValue = entry.getValue();
                        if (mapKey.equals(CHECK_TYPE) && mapValue.equals("string")) {
                            ifString = true;
                        } else if (mapKey.equals(CHECK_MANDATORY) && mapValue.equals("true")) {
                            ifMandatory = true;
                        } else if (mapKey.equals(CHECK_CLIENT_MANDATORY) && mapValue.equals("true")) {
                            ifClientMandatory = true;
                        } else if (mapKey.equals(CHECK_RANGE)) {
                        }
                    }

                    //对具备特定属性的封装成特定的Map
                    if (ifString && ifMandatory && ifClientMandatory) {
                        tmpMap2.put(colName, COLCHECK_STRINGTRUE_CMTRUE);
                    } else if (ifString && ifMandatory && !ifClientMandatory) {
                        tmpMap2.put(colName, COLCHECK_STRINGTRUE_CMFALSE);
                    } else if (ifString && !ifMandatory && ifClientMandatory) {
                        tmpMap2.put(colName, COLCHECK_STRINGFALSE_CMTRUE);
                    } else if (ifString && !ifMandatory && !ifClientMandatory) {
                        tmpMap2.put(colName, COLCHECK_STRINGFALSE_CMFALSE);
                    } else if (!ifString) {//如果是普通的map,逐个copy到新的map中
                        Map<String, String> tmpMap3 = new HashMap<String, String>(colValue.size());
                        for (Iterator<Map.Entry<String, String>> entryIterator = colValue.entrySet().iterator(); entryIterator.hasNext(); ) {
                            Map.Entry<String, String> entry = entryIterator.next();
                            tmpMap3.put(entry.getKey(), entry.getValue());
                        }
                        tmpMap2.put(colName, tmpMap3);
                    }
                }

                schemaMap.put(tmpPointName, tmpMap2);
            }
        } else {
            pr.errorReason = "schema meta info file " + " parse error,scheamMap not in file";
            return true;
        }


        return false;
    }

    /**
     * 检测点中所有列值是否合法
     *
     * @param logMap    保存的点
     * @param extractMap 扩展信息
     */
    public static PackageResponse checkRequest(Map<String, String> logMap, Map<String, String> extractMap) {
        PackageResponse pr = getRequestStr(logMap);
        if (logMap != null && logMap.containsKey(EXTRACT_MAP) && extractMap == null) {
            pr.success = false;
            pr.errorReason = String.format("if log map contain %s, param extractMap must is not null", EXTRACT_MAP);
            return pr;
        }

        if (pr.success && extractMap != null) {
            if (extractMap.size() >= 200) {
                pr.success = false;
                pr.errorReason = "kv size in extractMap need less than 200";
            }
        }

        return pr;

    }



    /*
    it is a util method, logMap means a data point
     */
    public static PackageResponse getRequestStr(Map<String, String> logMap) {
        PackageResponse pr = new PackageResponse();
        pr.success = false;

        if (logMap == null || logMap.size() == 0) {
            pr.errorReason = String.format("log map is null or empty");
            return pr;
        }

        if (!logMap.containsKey(POINT_TYPE)) {
            pr.errorReason = String.format("point must has col %s", POINT_TYPE);
            return pr;
        }
        String pointType = logMap.get(POINT_TYPE);
        if (!schemaMap.containsKey(pointType)) {
            pr.errorReason = String.format("point %s not in schema", pointType);
            return pr;
        }

        if(!logMap.containsKey(POINT_APPID)){
            pr.errorReason = String.format("point must has col %s", POINT_APPID);
            return pr;
        }

        if (!logMap.containsKey(POINT_GID)) {
            if(!pointType.equals("user_load") && !pointType.equals("game_install")){
                pr.errorReason = String.format("point must has col %s", POINT_GID);
                return pr;
            }
        }

        Map<String, Map> thePoint = (Map<String, Map>) schemaMap.get(pointType);

        if (thePoint.size() + 3 < logMap.size()) {
            pr.errorReason = "log map size more than schema column size";
            return pr;
        }

        for (Iterator<Map.Entry<String, Map>> ite1 = thePoint.entrySet().iterator(); ite1.hasNext(); ) {

            Map.Entry<String, Map> entry1 = ite1.next();

            String colName = entry1.getKey();
            Map<String, String> colValue = entry1.getValue();

            if ("true".equals(colValue.get(CHECK_MANDATORY))  && !logMap.containsKey(colName)) {
                pr.errorReason = String.format("point must has col %s", colName);
                return pr;
            }
            if ("true".equals(colValue.get(CHECK_CLIENT_MANDATORY)) && !logMap.containsKey(colName)) {
                pr.errorReason = String.format("point must has col %s", colName);
                return pr;
            }
        }

        for (Iterator<Map.Entry<String, String>> ite2 = logMap.entrySet().iterator(); ite2.hasNext(); ) {
            Map.Entry<String, String> entry = ite2.next();

            String col = entry.getKey();
            String value = entry.getValue();

            //point type, appid, gid不用检查type等合法性
            if (col.equals(POINT_TYPE) || col.equals(POINT_APPID) || col.equals(POINT_GID)) {
                String ifHasIllegalCharacter = checkLogValue(value);
                if (ifHasIllegalCharacter != null) {
                    //含有非法字符
                    pr.errorReason = String.format("col %s  value is %s include illegal character %s, illegal character set is %s", col, value, ifHasIllegalCharacter, ILLEGAL_CHARACTER);
                    return pr;
                }
                continue;
            }

            if (!thePoint.containsKey(col)) {
                pr.errorReason = String.format("col %s not in point", col);
                return pr;
            }

            //如果是extractmap
            if(col.equals(EXTRACT_MAP)) {
                String ifHasIllegalCharacter = checkLogValueExtractMap(value);
                if (ifHasIllegalCharacter != null) {
                    //含有非法字符
                    pr.errorReason = String.format("col %s  value is %s include illegal character %s, illegal character set is %s", col, value, ifHasIllegalCharacter, ILLEGAL_CHARACTER_EXTRACT_MAP);
                    return pr;
                }
                continue;
            }

            //校验特殊字符
            String ifHasIllegalCharacter = checkLogValue(value);
            if (ifHasIllegalCharacter != null) {
                //含有非法字符
                pr.errorReason = String.format("col %s  value is %s include illegal character %s, illegal character set is %s", col, value, ifHasIllegalCharacter, ILLEGAL_CHARACTER);
                return pr;
            }

            Map<String, String> colCheckString = thePoint.get(col);

            if(colCheckString.containsKey(CHECK_TYPE)) {
                String checkType = colCheckString.get(CHECK_TYPE);
                boolean checkTypeResult = checkColType(checkType, value);
                if(!checkTypeResult) {
                    pr.errorReason = String.format("point %s's col %s type must is %s", pointType, col, checkType);
                    return pr;
                }
            }

            if (colCheckString.containsKey(CHECK_RANGE)) {
                String checkName = CHECK_RANGE;
                String checkValue = colCheckString.get(checkName);
                String checkTypeValue = colCheckString.get(CHECK_TYPE);
                boolean checkResult = checkColRange(checkValue, value, checkTypeValue);
                if (!checkResult) {
                    pr.errorReason = String.format("point %s's col %s range is %s,but log's value is %s", pointType, col, checkValue, value);
                    return pr;
                }
            }
        }

        logMap.put(SCHEMA_CLENT_VERSION_KEY, SCHEMA_CLENT_VERSION_VALUE);

        pr.success = true;
        return pr;
    }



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


	/**
	 * Each constant matches one lowercase type name accepted by extractType.
	 */
	enum DataType {
		DateTime, Integer, Double, Bool, String
	};


	private static void pay_order_5min() {
		// 61 is the number of columns put below. Every column except extractmap shares the one
		// COLCHECK_STRINGFALSE_CMFALSE map, so changing that map changes all of them.
		Map log = new HashMap(61);

		log.put("sub_platform" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("keyword_partition" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("client_appid" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("payment_time" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("language" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("qpon" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("clientpixel" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("networktype" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("pay_amount_usd" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("clientsize" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("role_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("aaid" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("clientdetail" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("pay_unit" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("keyword_level" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("state" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("payment_date" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("create_time" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("coins" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("qpamt" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("ip" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("idfa" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("goods_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("equipment" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("extend" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("vaid" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("google_aid" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("user_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("dbid" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("wifi_mac" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("channel_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("order_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("keyword_server" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("dcsession_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("clienttype" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("flag" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("keyword_location" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("locale" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("platform" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("mac" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("duration" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("browser" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("pay_type" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("udid" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("lang" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("oaid" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("gameversion" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("clientversion" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("client_time" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("pay_amount" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("supplier_currency" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("time_zone" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("goods_detail" , COLCHECK_STRINGFALSE_CMFALSE);
		// extractmap gets its own descriptor of type "map" that is neither mandatory nor
		// client-mandatory.
		Map extract_map = new HashMap(3);
		extract_map.put("type", "map");
		extract_map.put("mandatory", "false");
		extract_map.put("clientmandatory", "false");
		log.put("extractmap", extract_map);
		log.put("carrier" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("state_info" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("ori_channel_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("imei" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("opposite_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("seq_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("android_id" , COLCHECK_STRINGFALSE_CMFALSE);
		// Registering the same event name again replaces the earlier schema.
		schemaMap.put("pay_order_5min",log);
	}

	private static void pay_success_revise_1d() {
		// 58 is the number of columns put below.
		Map log = new HashMap(58);

		log.put("sub_platform" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("keyword_partition" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("client_appid" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("payment_time" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("language" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("qpon" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("clientpixel" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("networktype" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("pay_amount_usd" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("clientsize" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("role_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("aaid" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("pay_unit" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("clientdetail" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("keyword_level" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("payment_date" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("create_time" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("coins" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("qpamt" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("ip" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("idfa" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("goods_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("equipment" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("extend" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("vaid" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("google_aid" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("user_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("dbid" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("wifi_mac" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("order_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("keyword_server" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("channel_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("dcsession_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("clienttype" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("flag" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("keyword_location" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("locale" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("platform" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("mac" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("duration" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("browser" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("pay_type" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("udid" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("lang" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("oaid" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("gameversion" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("clientversion" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("client_time" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("pay_amount" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("supplier_currency" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("time_zone" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("goods_detail" , COLCHECK_STRINGFALSE_CMFALSE);
		Map extract_map = new HashMap(3);
		extract_map.put("type", "map");
		extract_map.put("mandatory", "false");
		extract_map.put("clientmandatory", "false");
		log.put("extractmap", extract_map);
		log.put("carrier" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("imei" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("opposite_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("seq_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("android_id" , COLCHECK_STRINGFALSE_CMFALSE);
					schemaMap.put("pay_success_revise_1d",log);
	}

	private static void items_consume() {
		// 47 is the number of columns put below.
		Map log = new HashMap(47);

		log.put("dcsession_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("sub_platform" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("clienttype" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("keyword_partition" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("keyword_location" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("scence" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("sub_category" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("num" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("clientpixel" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("networktype" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("platform" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("high_stage" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("mac" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("clientsize" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("role_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("utc_diff" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("aaid" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("browser" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("activity_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("keyword_level" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("current_stage" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("lang" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("udid" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("oaid" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("gameversion" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("client_time" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("clientversion" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("item_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("keyword_timestamp" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("ip" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("module" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("idfa" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("equipment" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("item_name" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("time_zone" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("keyword_use" , COLCHECK_STRINGFALSE_CMFALSE);
		Map extract_map = new HashMap(3);
		extract_map.put("type", "map");
		extract_map.put("mandatory", "false");
		extract_map.put("clientmandatory", "false");
		log.put("extractmap", extract_map);
		log.put("vaid" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("carrier" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("google_aid" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("imei" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("wifi_mac" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("seq_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("category" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("android_id" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("keyword_server" , COLCHECK_STRINGFALSE_CMFALSE);
		log.put("stage_mode" , COLCHECK_STRINGFALSE_CMFALSE);
				schemaMap.put("items_consume",log);
	}

	/**
	 * An unknown type name rejects every value, and "string" accepts any value without reading it.
	 * Every other type reads value, so it must not be null.
	 */
	private static boolean checkColType(String coltype, String value) {
		DataType dt = extractType(coltype);
		if(dt == null) {
			return false;
		}
		switch(dt) {
		case String:
			return true;

		case Bool:
			if(value.equals("true") || value.equals("false")) {
				return true;
			}
			else {
				// any other value falls back to the date check
				return isValidDate(value);
			}
		case DateTime:
			if(isValidDate(value)) {
				return true;
			}
			else {
				return false;
			}
		// parseInt accepts only whole numbers that fit in 32 bits: "1.0" and "3000000000" fail,
		// and a leading '+' is allowed.
		case Integer:
			try {
				Integer.parseInt(value);
				return true;
			}
			catch(NumberFormatException e ) {
				return false;
			}
		// parseDouble also accepts "1e3", "NaN" and "Infinity", and ignores surrounding
		// whitespace.
		case Double:
			try {
				Double.parseDouble(value);
				return true;
			}
			catch(NumberFormatException e) {
				return false;
			}
		}
		return false;
	}

	/**
	 * coldef has the form "min-max" and both bounds are inclusive: with "0-100", 100 passes and
	 * 101 fails. The split is on every '-', so a negative bound cannot be written here. Any
	 * coltype other than "int" is compared as a double. value must already parse as that type, or
	 * NumberFormatException escapes.
	 */
	private static boolean checkColRange(String coldef, String value, String coltype) {
		String[] l = null;
		boolean isInt = coltype.equals("int");
		int min_int = 0;
		int max_int = 0;
		double min_double = 0.0d;
		double max_double = 0.0d;
		l = coldef.split("-");
		if(isInt){
			min_int = Integer.parseInt(l[0]);
			max_int = Integer.parseInt(l[1]);
		}else{
			min_double = Double.parseDouble(l[0]);
			max_double = Double.parseDouble(l[1]);
		}
		if(isInt) {
			int int_value = Integer.parseInt(value);
			if(int_value < min_int || int_value > max_int){
				return false;
			}
		}
		else {
			double double_value = Double.parseDouble(value);
			if(double_value < min_double || double_value > max_double){
				return false;
			}
		}
		return true;
	}

	/**
	 * Matching is exact and case-sensitive, so "Int" or " int" gives null.
	 */
	private static DataType extractType(String typestr) {
		if(typestr.equals("string")){
			return DataType.String;
		}
		else if(typestr.equals("int")) {
			return DataType.Integer;
		}
		else if(typestr.equals("bool")) {
			return DataType.Bool;
		}
		else if(typestr.equals("double")) {
			return DataType.Double;
		}
		else if(typestr.equals("datetime")) {
			return DataType.DateTime;
		}
		else {
			return null;
		}
	}


	/**
	 * parse(String) reads from the start and need not consume the whole text, so a valid date
	 * followed by extra characters still passes.
	 */
	static boolean isValidDate(String str) {
		boolean convertSuccess = true;
		try {
			format.parse(str);

		} catch (ParseException e) {
			convertSuccess = false;
		}
		return convertSuccess;
	}

	/**
	 * Lines are joined with "\n" and there is no trailing newline, so "\r\n" endings come back as
	 * "\n". The text is decoded with the platform default charset. On an IOException, whatever was
	 * read so far is returned, which is empty if the file cannot be opened.
	 */
	private static String readStringFile(String fileName) {
		StringBuffer sb = new StringBuffer("");
		File file = new File(fileName);
		InputStreamReader isr = null;
		try {
			FileInputStream fis = new FileInputStream(file);
			isr = new InputStreamReader(fis);
			BufferedReader br = new BufferedReader(isr);
			String temp = null;
			int count = 0;
			while ((temp = br.readLine()) != null) {
				if(count != 0)
					sb.append("\n" + temp);
				else
					sb.append(temp);
				count ++;
			}
			br.close();
			isr.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if(isr != null) {
				try {
					isr.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Entries are split on '^' and each entry on apostrophes. Only the first two pieces are used,
	 * so text after a second apostrophe is dropped. StringTokenizer skips empty pieces, so a key
	 * with no value maps to null and an empty input gives an empty map. A repeated key keeps its
	 * last value. Example: "a'1^b'2" gives {a=1, b=2}.
	 */
	public static Map singleMapString2Map(String json) {
		Map<String, String> map = new HashMap<>();
		StringTokenizer itemtokenizer = new StringTokenizer(json, "^");
		StringTokenizer eachtokenizer;
		String key;
		String value;

		while(itemtokenizer.hasMoreTokens()){
			eachtokenizer = new StringTokenizer(itemtokenizer.nextToken(), "'");
			key = eachtokenizer.nextToken();
			value = eachtokenizer.hasMoreTokens() ? eachtokenizer.nextToken() : null;
			map.put(key, value);
		}

		return map;
	}

	/**
	 * The layout matches singleMapString2Map, but each value is parsed again by mapStringToMap. It
	 * must therefore be the brace-stripped text that map2String writes.
	 */
	private static Map mapString2Map(String json) {
		Map<String, Map<String, String>> map = new HashMap<>();
		StringTokenizer itemtokenizer = new StringTokenizer(json, "^");
		StringTokenizer eachtokenizer;
		String key;
		Map value;

		while(itemtokenizer.hasMoreTokens()){
			eachtokenizer = new StringTokenizer(itemtokenizer.nextToken(), "'");
			key = eachtokenizer.nextToken();
			value = eachtokenizer.hasMoreTokens() ? mapStringToMap(eachtokenizer.nextToken()) : null;
			map.put(key, value);
		}

		return map;
	}

	/**
	 * There are three levels of separators: '&' between entries, ':' between a key and its nested
	 * text, then '^' and apostrophes inside that text as mapString2Map reads it. Keys and values
	 * can contain none of these characters. An entry without ':' maps to null.
	 */
	private static Map threeMapString2Map(String json) {
		Map<String, Map<String, String>> map = new HashMap<>();
		StringTokenizer itemtokenizer = new StringTokenizer(json, "&");
		StringTokenizer eachtokenizer;
		String key;
		Map value;

		while(itemtokenizer.hasMoreTokens()){
			eachtokenizer = new StringTokenizer(itemtokenizer.nextToken(), ":");
			key = eachtokenizer.nextToken();
			value = eachtokenizer.hasMoreTokens() ? mapString2Map(eachtokenizer.nextToken()) : null;
			map.put(key, value);
		}

		return map;
	}

	/**
	 * Splits on any run of braces, '=', commas and spaces, then pairs tokens in order, dropping an
	 * odd last token. The input must not start with one of those characters, because a leading
	 * match gives an empty first token and shifts every pair by one. Example: "x=1, y=2" gives
	 * {x=1, y=2}.
	 */
	private static Map mapStringToMap(String value) {
		String[] temp;
		HashMap pairs_of_siging = new HashMap();
		Pattern pattern = Pattern
				.compile("[\\{\\}\\=\\, ]++");
		temp = pattern.split(value);
		int i = 0;
		while (i + 2 <= temp.length) {
			String key = temp[i++];
			value = temp[i++];
			pairs_of_siging.put(key, value);
		}
		return pairs_of_siging;
	}

	/**
	 * Each value's string form loses its first and last character, so a Map value printed as
	 * "{x=1, y=2}" is written as "x=1, y=2", the form mapStringToMap reads back. A value whose
	 * string is shorter than two characters throws. A null value writes nothing after the
	 * apostrophe. Example: {k={x=1}} gives "k'x=1".
	 */
	public static String map2String(Map map){
		StringBuffer buffer = new StringBuffer();
		Iterator iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			buffer.append(entry.getKey().toString())
			.append("'")
			.append(entry.getValue() == null ? "" : (entry.getValue().toString()).substring(1,(entry.getValue().toString().length()-1)))
			.append(iterator.hasNext() ? "^" : "");
		}
		return buffer.toString();
	}



	private static String checkLogValue(String logJson) {
		return null;

	}

	private static String checkLogValueExtractMap(String logJson) {
		return null;
	}

}
