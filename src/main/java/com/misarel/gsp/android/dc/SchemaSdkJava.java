package com.misarel.gsp.android.dc;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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

        boolean initFlag = initCore(pr, metaInfoArr);
        if (initFlag) {
            return pr;
        }

        if (metaInfoArr.length != 4) {
            pr.errorReason = "schema meta info contentString parse error,content split \n length is not equal 4";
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

        boolean initFlag = initCore(pr, metaInfoArr);
        if (initFlag) {
            return pr;
        }

        if (metaInfoArr.length != 4) {
            pr.errorReason = "schema meta info contentArray parse error,content length is not equal 4";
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
        if (logMap.containsKey(EXTRACT_MAP) && extractMap == null) {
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

}
