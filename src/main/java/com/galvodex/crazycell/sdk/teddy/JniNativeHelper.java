/*
 * Declares a native method that passes an Android context and its asset manager into native code.
 */
package com.galvodex.crazycell.sdk.teddy;

public class JniNativeHelper {

	public static native void nativeSetContext(Object context, Object assetManager);
}
