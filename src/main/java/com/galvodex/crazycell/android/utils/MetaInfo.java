/*
 * Gives game code static access to device and app facts from three sources: the Context stored by
 * init, the static Build fields, and the GspMetaInfo singleton. The getters that use the stored
 * Context (package name, APK version, files dir, airplane mode, SIM state) need init to have run
 * first. The instance-based GspMetaInfo getters need that singleton to exist. getMachineType and
 * getDeviceName need neither, and getNetOperatorType takes its own Context.
 */
package com.galvodex.crazycell.android.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.misarel.gsp.android.GspMetaInfo;

/**
 * Device and app facts for the game's services. Facts that the GSP SDK already gathers are read
 * from GspMetaInfo, so those need the GSP environment to be created.
 */
public class MetaInfo {

    public enum NetOperatorType {
        CHINA_MOBILE, CHINA_UNICOM, CHINA_TELECOM, UNKNOWN
    }

    /**
     * Null until init runs; the getters that read it throw a NullPointerException before then.
     */
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static String getPackageName() {
        return context.getPackageName();
    }

    public static String getApkVersion() {
        return GspMetaInfo.getApkVersionName(context);
    }

    public static String getMacAddress() {
        return GspMetaInfo.getInstance().getMacAddress();
    }

    public static String getLanguage() {
        return GspMetaInfo.getInstance().getLanguage();
    }

    public static String getCountry() {
        return GspMetaInfo.getInstance().getCountry();
    }

    public static String getOsVersion() {
        return GspMetaInfo.getInstance().getOsVersion();
    }

    public static boolean isJailbreak() {
        return GspMetaInfo.getInstance().isJailbreak();
    }

    public static String getDeviceModel() {
        return GspMetaInfo.getInstance().getDeviceModel();
    }

    public static String getMachineType() {
        return Build.HARDWARE;
    }

    public static String getDeviceName() {
        // Manufacturer and device code joined by one space.
        return Build.MANUFACTURER + " " + Build.DEVICE;
    }

    public static String getFilesDir() {
        return context.getFilesDir().getAbsolutePath();
    }

    public static boolean isAirPlaneModeOn() {
        // The default of 0 makes a missing setting count as airplane mode off; any nonzero value
        // counts as on.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static boolean isSimCardAlready() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // False when there is no telephony service. Only SIM_STATE_READY counts, so an absent or
        // locked SIM gives false.
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * The SIM's operator, by the same operator codes as GspMetaInfo.getCarrier.
     */
    public static NetOperatorType getNetOperatorType(Context context) {
        // Uses the Context passed in, not the one stored by init.
        String carrier = GspMetaInfo.getCarrier(context);
        // The constant strings go on the left of equals, so a null carrier matches none of the
        // three names and falls through to UNKNOWN, as does any other name.
        if ("中国移动".equals(carrier)) {
            return NetOperatorType.CHINA_MOBILE;
        } else if ("中国联通".equals(carrier)) {
            return NetOperatorType.CHINA_UNICOM;
        } else if ("中国电信".equals(carrier)) {
            return NetOperatorType.CHINA_TELECOM;
        }
        return NetOperatorType.UNKNOWN;
    }
}
