/*
 * Collects device, locale, screen, install and APK-packaging details once in the constructor and
 * exposes them through getters, plus a few static helpers that query the system on each call. The
 * constructor fills the fields in a fixed sequence, logging progress to PerformanceCounter, and
 * starts a background thread that later fills the shared static advertising id. The APK's ZIP
 * comment is read from the end of the installed file and split into positional fields that the
 * channel and platform getters index into. A few values are filled lazily on first use: the IMEI
 * (only once phoneStatePermitted is true) and the browser user agent.
 */
package com.misarel.gsp.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.misarel.gsp.android.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Maintains the device and application information needed for GSP.
 */


public class GspMetaInfo {

	private static final String LOG_TAG = GspMetaInfo.class.getName();

	/**
	 * Static and volatile because the background thread started by getGoogleAid(Context) writes it
	 * while other threads read it; it stays "none" until that thread succeeds.
	 */
	private static volatile String googleAid = "none";

	// ======================================================================
	// ==== data fields
	// ======================================================================

	private String packageName = "";
	private String apkVersion = "";
	private int apkVersionCode = 0;
	private String macAddress;
	private String language;
	private String country;
	private int timeZone;
	private String deviceModel = android.os.Build.MODEL;
	private String serialNumber;

	/**
	 * Larger dimension first, e.g. "1920*1080", so portrait and landscape give the same string.
	 */
	private String resolution;
	/**
	 * Screen diagonal in inches to one decimal, or "" when the density is zero.
	 */
	private String clientsize;
	private String androidId;
	private String imei;
	/**
	 * Random UUID kept in GspLocalStorage so it is reused by every later instance while that
	 * storage survives.
	 */
	private String installKey;
	private String wifiMac;
	/**
	 * Cache for getBrowserUserAgent; "" means not yet resolved or the last attempt failed.
	 */
	private String ua = "";

	private String osVersion = android.os.Build.VERSION.RELEASE;
	private int sdk = android.os.Build.VERSION.SDK_INT;

	private boolean jailbreak = false;
	private boolean androidEmulator = false;
	/**
	 * Counter behind getSeq_id; atomic so concurrent callers each get a distinct number.
	 */
	private AtomicInteger seq_id = new AtomicInteger(0);
	public boolean phoneStatePermitted;

	/**
	 * A new 32-character hex string for each instance, since the hyphens are stripped from the
	 * UUID.
	 */
	private String sessionUuid = UUID.randomUUID().toString().replaceAll("\\-", "");
	
	private static final String[] suDetectPaths = new String[]{"/system/bin/su","/system/xbin/su","/data/bin/su"};
	static final String[] emulatorFiles = new String[]{"/system/lib/libdroid4x.so","/system/bin/mount.vboxsf" ,"/system/lib/vboxguest.ko" ,"/system/lib/vboxsf.ko" ,"/system/lib/vboxvideo.ko","/data/.bluestacks.prop", "/system/bin/microvirt-vbox-sf" ,"/system/lib/tboxsf.ko", "/system/bin/androVM-vbox-sf"};

	// ==== comment related field
	private String apkComment = null;
	private String[] commentFields;
	/**
	 * Bytes read from the APK tail; the 22-byte end record plus its comment must fit in this
	 * window, so comments over 2026 bytes are not found.
	 */
	private static final int MAX_COMMENT_SIZE = 2048;
	private static final int MAX_COMMENT_FIELD_LENGTH = 100;
	private static final int MAX_COMMENT_FILEDS_COUNT = 10;
	/**
	 * Accepts the whole decoded string only as "(" + fields + ")", where each field holds letters,
	 * digits, '_' or '-' and fields are separated by '|'; group 1 is the text between the
	 * parentheses.
	 */
	static final Pattern commentPattern = Pattern.compile("^\\(([_0-9a-zA-Z\\-]*(\\|[_0-9a-zA-Z\\-]*)*)\\)$");
	/**
	 * Fallback returned by both MAC getters when permission or Wi-Fi data is lacking.
	 */
	static final String defaultMacAddress = "000000000000";
	private Context context;
	private long bootTimeMillis = 0;
	// ======================================================================
	// ==== singleton and constructor
	// ======================================================================
    public static GspMetaInfo getInstance(){
        // Delegates to BasicEnvironment; this class keeps no instance of its own.
        return BasicEnvironment.getInstance().getMetaInfo();
    }

    public String getImei(){
        // The constructor sets phoneStatePermitted to false, so the TelephonyManager is queried
        // only after outside code sets the public field to true; the value is then cached.
        if(TextUtils.isEmpty(imei) && phoneStatePermitted){
            imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        }
        return imei;
    }

	/**
	 * Steps run in sequence on the calling thread except the advertising-id lookup, which returns
	 * at once; after this runs commentFields is non-null, so the comment getters need only length
	 * checks.
	 */
	public GspMetaInfo(final BasicEnvironment startParams) {
        context = startParams.getApplication();
		final PerformanceCounter performanceCounter = PerformanceCounter.getInstance();
		performanceCounter.add("GspMetaInfo init");

		// ==== get package information;
		PackageInfo packageInfo = getPackageInfo(context);
		if (packageInfo != null) {
			packageName = packageInfo.packageName;
			apkVersion = packageInfo.versionName;
			apkVersionCode = packageInfo.versionCode;
		}

		performanceCounter.add("before checking phone permission:" + packageName);

		phoneStatePermitted = false;

		performanceCounter.add("before get mac address");
		// ==== get macAddress;
		macAddress = getMacAddressFromSystem();
		wifiMac = getWifiMacFromSystem();

		// ==== get language, country, timezone
		language = Locale.getDefault().getLanguage();
		country = Locale.getDefault().getCountry();
		// Whole hours of the standard offset, truncated by integer division and ignoring daylight
		// saving: +5:30 gives 19800000 / 3600000 = 5.
		timeZone = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);

		performanceCounter.add("before detect jailbreak");
		jailbreak = this.isRoot();
		performanceCounter.add("After detect jailbreak");

		// ==== get serialnumber and android_id;
		serialNumber = android.os.Build.SERIAL;
		androidId = getAndroidIdFromSystem(context);

		performanceCounter.add("After getAndroidId");
		// ==== get resolution;
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        if (height >= width) {
            resolution = height + "*" + width;
        } else {
            resolution = width + "*" + height;
        }
		// Uses the raw width and height, not the ordered resolution, since only the diagonal
		// matters.
		clientsize = getClientSizeFromSystem(width,height,displayMetrics.densityDpi);
		performanceCounter.add("After get resolution");

		// Assigns inside the condition, so a stored key is kept and only an empty or missing one
		// is replaced and persisted.
		if (TextUtils.isEmpty(installKey = GspLocalStorage.getStringValueByKey(context, GspLocalStorage.KEY.installKey))) {
			installKey = UUID.randomUUID().toString();
			GspLocalStorage.setStringValueByKey(context, GspLocalStorage.KEY.installKey, installKey);
		}

		// Only starts the lookup; googleAid may still read "none" when the constructor returns.
		getGoogleAid(context);

		ApplicationInfo applicationInfo = context.getApplicationInfo();
		androidEmulator = checkAndroidEmulator();
		performanceCounter.add("After checkAndroidEmulator");

		// ==== get apkComment and its array fields for more fields
		apkComment = getZipComment(applicationInfo.sourceDir, MAX_COMMENT_SIZE);
		// An empty comment skips parsing, and a malformed one makes splitApkCommentFields return
		// null; both end in the empty array below.
		if (!TextUtils.isEmpty(apkComment))
			commentFields = splitApkCommentFields(apkComment);
		if (commentFields == null)
			commentFields = new String[0];

		// Captured once, so later wall-clock changes do not move this value, unlike
		// getDeviceBootTime.
		bootTimeMillis = getBootTimesFromSystem();
	}

	public static String getDeviceBootTime() {
		// Current wall-clock time minus time since boot gives the boot instant in epoch
		// milliseconds, recomputed on each call.
		return Long.toString(System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime());
	}

	private String getClientSizeFromSystem(int px_width, int px_height, int dpi) {
		if(dpi == 0){
			return "";
		}
		// Each side in inches, squared, then Pythagoras: 1080x1920 at 480 dpi gives 2.25² + 4² =
		// 21.0625, sqrt ≈ 4.589, rounded half-up to "4.6".
		double width = Math.pow(px_width / (double) dpi, 2);
		double height = Math.pow(px_height / (double) dpi, 2);
		return String.valueOf(new BigDecimal(Math.sqrt(width + height)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
	}

	// ======================================================================
	// ==== get methods
	// ======================================================================

	private boolean isRoot() {
		boolean ifRoot = false;
		// Stops at the first listed su path that exists; the result is stored once in jailbreak by
		// the constructor.
		for (String fileName : suDetectPaths) {
			if (new File(fileName).exists()) {
				ifRoot = true;
				break;
			}

		}
		return ifRoot;
	}

	public static boolean checkAndroidEmulator(){
		boolean ifEmulator = false;
		// True as soon as any one listed file exists; static, so it can be called without an
		// instance.
		for (String fileName : emulatorFiles) {
			if (new File(fileName).exists()) {
				ifEmulator = true;
				break;
			}
		}
		return ifEmulator;

	}

	private String getMacAddressFromSystem() {

		// Without ACCESS_WIFI_STATE granted, the fallback constant is returned without touching
		// WifiManager.
		if (context.getPackageManager().checkPermission(android.Manifest.permission.ACCESS_WIFI_STATE,
				context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo != null && wifiInfo.getMacAddress() != null) {
				//转换为12位无分隔符的MAC地址(大写字母).
				return wifiInfo.getMacAddress().replaceAll(":", "").toUpperCase(Locale.getDefault());
			}
		}

		// No mac address could be read, e.g. wifi is not available.
		return defaultMacAddress;

	}

	private String getWifiMacFromSystem() {

		if (context.getPackageManager().checkPermission(android.Manifest.permission.ACCESS_WIFI_STATE,
				context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			// The BSSID identifies the connected access point, not this device, and is returned
			// lower-case, unlike getMacAddress.
			if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getBSSID())) {
				//转换为12位无分隔符的MAC地址(小写字母).
				return wifiInfo.getBSSID().replaceAll(":", "").toLowerCase(Locale.getDefault());
			}
		}

		// No BSSID could be read, e.g. wifi is not available.
		return defaultMacAddress;

	}

    public static String getCarrier(Context context) {
        String carrier = "";
        TelephonyManager tp = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = tp.getNetworkOperator();

        // The network operator string is compared against three fixed code lists; any other value,
        // including an empty string, gets the last label.
        if (("46001".equals(imsi)) || ("46006".equals(imsi))|| ("46009".equals(imsi))) {
    		carrier = "中国联通";
    	} else if (("46000".equals(imsi)) || ("46002".equals(imsi))
                || ("46004".equals(imsi))|| ("46007".equals(imsi))) {
    		carrier = "中国移动";
    	} else if (("46003".equals(imsi)) || ("46005".equals(imsi))
                || ("46011".equals(imsi))) {
    		carrier = "中国电信";
    	} else {
    		carrier = "未知";
    	}
        return carrier;
    }

	/**
	 * Returns 0, and getApkVersionName returns null, when package information cannot be read.
	 */
	public static int getApkVersionCode(final Context context) {
		try {
			PackageInfo packageInfo = getPackageInfo(context);
			if (packageInfo != null)
				return packageInfo.versionCode;
		} catch (Exception e) {
		}
		return 0;
	}

	public static PackageInfo getPackageInfo(Context context) {
		try {
			// Any failure, such as a missing package, is swallowed and reported as null.
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
		} catch (Exception e) {
		}
		return null;
	}

	public static String getApkVersionName(final Context context) {
		try {
			PackageInfo packageInfo = getPackageInfo(context);
			if (packageInfo != null)
				return packageInfo.versionName;
		} catch (Exception e) {
		}
		return null;
	}

    public static int getIcon(final Context context) {
        return context.getApplicationInfo().icon;
    }

    public static String getAppName(final Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Looks up the label via this app's own ApplicationInfo; on failure the trace is
            // printed and null returned.
            return packageManager.getApplicationLabel(packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

	private String getAndroidIdFromSystem(Context context) {
		return android.provider.Settings.System.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
	}

	public String getBeijingTimeStr() {
		Calendar cd = Calendar.getInstance();
		cd.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		// Fourteen digits, year-month-day-hour-minute-second, in fixed GMT+8; Calendar months
		// start at 0, hence the +1.
		return String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", cd.get(Calendar.YEAR), cd.get(Calendar.MONTH) + 1, cd.get(Calendar.DATE), cd.get(Calendar.HOUR_OF_DAY), cd.get(Calendar.MINUTE), cd.get(Calendar.SECOND));
	}

	public String getBrowserUserAgent(){
		// On API 17 and later the static WebSettings call suffices; older versions need a
		// throwaway WebView. Failure stores "", so the next call tries again.
		if(TextUtils.isEmpty(ua)){
			try {

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					ua = android.webkit.WebSettings.getDefaultUserAgent(context);
				} else {
					WebView webView = new WebView(context);
					webView.layout(0, 0, 0, 0);
					WebSettings webSettings = webView.getSettings();
					ua = webSettings.getUserAgentString();
				}

			} catch (Exception e) {
				ua = "";
			}
		}
		return ua;

	}

	public String getClientsize(){return clientsize;}
	// ======================================================================
	// ==== Apk Comment Infomation
	// ======================================================================
	/**
	 * get apk comment
	 *
	 * @param apkPath apk absolutely path
	 * @param maxSize number of bytes read from the end of the file
	 * @return String or null
	 */
	public String getZipComment(String apkPath, int maxSize) {

		RandomAccessFile rFile = null;
		try {
			rFile = new RandomAccessFile(apkPath, "r");
			// A file shorter than 22 bytes leaves the search loop empty and the method returns
			// null.
			int fileSize = (int) rFile.length();
			// only the file tail is read, the whole file may be too large for memory
			int startPos = fileSize > maxSize ? fileSize - maxSize : 0;
			rFile.seek(startPos);
			byte[] buffer = new byte[fileSize - startPos];
			int readLength = rFile.read(buffer);
			// Closed here and nulled so the catch block does not close it a second time.
			rFile.close();
			rFile = null;

			// search backwards for the end of central directory record ("PK\5\6")
			for (int i = readLength - 22; i >= 0; i--) {
				if (buffer[i] == 0x50 && buffer[i + 1] == 0x4b && buffer[i + 2] == 0x05 && buffer[i + 3] == 0x06) {
					int commentLengthIndex = i + 20;
					// The comment length is a little-endian 16-bit value at offset 20 of the
					// record: bytes 0x1A, 0x00 give 26.
					int commentLength = ((buffer[commentLengthIndex + 1] << 8) & 0xff00) | buffer[commentLengthIndex] & 0xff;
					// The record must end the file, so the comment must run exactly to the
					// buffer's end; a signature found elsewhere fails this and the search
					// continues. Example: 2048-byte buffer, record at 2000, length 26: 2048 - 2000
					// - 22 = 26, accepted.
					if (commentLength != (readLength - i - 22)) continue;
					return new String(buffer, i + 22, commentLength, "UTF-8");
				}
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "apkComment error ...", e);
			try {
				if (rFile != null)
					rFile.close();
			} catch (Exception e2) {
			}

		}
		return null;
	}

	/**
	 * comment fields are web-safe base64 encoded as :(field1|field2|...)
	 * only the first 10 fields are kept, and fields longer than 100
	 * characters are dropped
	 */
	private static String[] splitApkCommentFields(String comment) {

		try {
			// Any failure here or later is caught below and yields null, which the constructor
			// turns into an empty array.
			String commentTemp = StringUtils.webSafeBase64DecodeToString(comment);

			Log.i(LOG_TAG, "=====commentTemp:" + commentTemp);

			Matcher matcher = commentPattern.matcher(commentTemp);
			if (!matcher.find()) {
				Log.i(LOG_TAG, "Comment format not correct: " + commentTemp);
				return null;
			}
			String wantString = matcher.group(1);
			// A limit of 11 leaves at most 11 parts, the eleventh holding all the surplus text,
			// and keeps empty fields: "(a||c)" gives ["a", "", "c"], and "()" gives [""].
			String[] commentStrings = wantString.split("\\|", MAX_COMMENT_FILEDS_COUNT + 1);

			for (int i = 0; i < commentStrings.length; i++) {
				// Rejected entries become null in place rather than being removed, so indexes 0, 1
				// and 2 keep their channel, platform and sub-platform meaning; the eleventh part
				// is always nulled.
				if (commentStrings[i].length() > MAX_COMMENT_FIELD_LENGTH || i >= MAX_COMMENT_FILEDS_COUNT) {
					Log.e(LOG_TAG, "comment length >100  or item count >10 ,give it up ");
					commentStrings[i] = null;
				}
			}
			return commentStrings;

		} catch (Exception e) {
			Log.e(LOG_TAG, "splitApkCommentFields failed :" + e);
		}
		return null;
	}

	public String getApkComment() {
		return apkComment;
	}

	public String getApkCommentChannelId() {
		// The array is never null after construction, but an entry can be null or empty when its
		// field was rejected or left blank.
		if (commentFields.length > 0)
			return commentFields[0];
		return null;
	}

	public String getApkCommentPlatform() {
		if (commentFields.length > 1)
			return commentFields[1];
		return null;
	}

	public String getApkCommentSubPlatform() {
		if (commentFields.length > 2)
			return commentFields[2];
		return null;
	}

	public String[] getApkCommentFields() {
		return commentFields;
	}

	public String getCompleteDownloadUrl(String baseUrl) {
		// No comment returns baseUrl unchanged, even null; with a comment, a non-empty base gets
		// "?source=" plus the raw comment text, and an empty or null base gives "".
		if (TextUtils.isEmpty(apkComment))
			return baseUrl;
		if (!TextUtils.isEmpty(baseUrl))
			return baseUrl + "?source=" + apkComment;
		return "";
	}

	// ======================================================================
	// ==== getters
	// ======================================================================

	public String getPackageName() {
		return packageName;
	}

	public String getApkVersion() {
		return apkVersion;
	}

	public int getApkVersionCode() {
		return apkVersionCode;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public String getLanguage() {
		return language;
	}

	public String getCountry() {
		return country;
	}

	public int getTimeZone() {
		return timeZone;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public boolean isJailbreak() {
		return jailbreak;
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	public String getResolution() {
		return resolution;
	}

	public String getAndoridId() {
		return androidId;
	}
    public String getUdid(){
        return getAndoridId();
    }
	public int getSdk() {
		return sdk;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getSessionUuid() {
		return sessionUuid;
	}

	public boolean isAndroidEmulator() {
		return androidEmulator;
	}

	public String getInstallKey() {
		return installKey;
	}

	public int getSeq_id() {
		// Increments before returning, so the first call gives 1.
		return seq_id.incrementAndGet();
	}

	public String getWifiMac() {
		return wifiMac;
	}

	private long getBootTimesFromSystem() {
		return System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime();
	}

	public long getBootTimeMillis() {
		return bootTimeMillis;
	}

	public String getEquipment(){
		// Reflects only the su-path check made in the constructor.
		return isJailbreak() ? "crack" : "nocrack";
	}

	public static String getGoogleAid(){
		return googleAid;
	}
	/**
	 * Returns early when the Google Play services package is absent, leaving googleAid at its
	 * current value; otherwise the lookup runs on a new thread so the caller is not blocked.
	 */
	public void getGoogleAid(final Context context){
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
			if (packageInfo == null) {
				Log.d("Unity", "Not install google service");
				return;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Log.d("Unity", "Not install google service");
			return;
		}

		new Thread(new Runnable() {
			@Override
			public void run() {
				Log.d("getGoogleAid", "getGoogleAid begin…");
				try {
					// Success returns before the reset below, so only a failed lookup sets
					// googleAid back to "none".
					googleAid = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
					Log.d("getGoogleAid", "getGoogleAid googleAid="+googleAid);
					return;
				} catch (IllegalStateException e) {
					Log.d("getGoogleAid", String.valueOf(e.getMessage()));
				} catch (GooglePlayServicesRepairableException e) {
					Log.d("getGoogleAid", String.valueOf(e.getMessage()));
				} catch (IOException e) {
					Log.d("getGoogleAid", String.valueOf(e.getMessage()));
				} catch (GooglePlayServicesNotAvailableException e) {
					Log.d("getGoogleAid", String.valueOf(e.getMessage()));
				} catch (Exception e){
					e.printStackTrace();
				}
				// Reached after any caught failure, so a lookup that fails after an earlier
				// success still resets the shared value.
				googleAid = "none";
				Log.d("getGoogleAid", "getGoogleAid end…");
			}
		}).start();
		Log.d("getGoogleAid", "getGoogleAid start thread…");

	}
}
