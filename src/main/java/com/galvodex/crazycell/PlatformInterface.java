/*
 * Gives fixed build settings to the host (debug and local modes off, a valid flag set, a fixed
 * channel name) and forwards tracking events to AdjustManager.
 */
package com.galvodex.crazycell;

import com.galvodex.crazycell.sdk.adjust.AdjustManager;

public class PlatformInterface {
    public static boolean DebugModel(){
        return  false;
    }

    public static boolean LocalModel(){
        return false;
    }

    public static boolean Valied(){
        return  true;
    }

    public static String ChannelName(){
        return "googleplay";
    }

    public static void ADTrackEvent(String eventToken){
        AdjustManager.TrackEvent(eventToken);
    }

    public static void ADTrackRevenueEvent(String eventToken, String price, String currency){
        // Double.valueOf turns "1.99" into 1.99 and throws NumberFormatException for non-numeric
        // text.
        AdjustManager.TrackRevenueEvent(eventToken, Double.valueOf(price), currency);
    }

}
