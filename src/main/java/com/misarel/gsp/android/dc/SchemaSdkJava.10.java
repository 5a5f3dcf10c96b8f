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
	private static final SimpleDateFormat format;

	/**
	 * Each constant matches one lowercase type name accepted by extractType.
	 */
	enum DataType {
		DateTime, Integer, Double, Bool, String
	};

	public static class PackageResponse {
		public boolean success;
		public String errorReason;
	}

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

	private static final Map COLCHECK_STRINGFALSE_CMFALSE;
	private static Map schemaMap;


	private static String checkLogValue(String logJson) {
		return null;

	}

	private static String checkLogValueExtractMap(String logJson) {
		return null;
	}

}
