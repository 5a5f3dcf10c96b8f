/*
 * Declares the native entry point that receives each forwarded touch sample.
 */
package com.galvodex.crazycell.heengine;

public class NativeAPI {
    public static native int PushTouchEvent(int id, int action, int x, int y, long timeStamp, float pressure);
}
