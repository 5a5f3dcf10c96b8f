/*
 * Keeps one process-wide Android context in a static field, for code that has no context of its
 * own. Once that context is set, it can be pushed to native code together with its asset manager.
 * setAndroidContext must run before initNativeAndroidContext or getWritablePath, and onDestroy
 * clears the context again.
 */
package com.galvodex.crazycell.sdk.teddy;

import android.content.Context;

@SuppressWarnings({"JniMissingFunction", "unused"}) 
public class TeddyContext {

	private static Context s_androidContext = null;

	/**
	 * Set the shared Android context.
	 */
	public static void setAndroidContext(final Context context) {
		s_androidContext = context;
	}

	/**
	 * Get the shared Android context.
	 */
	public static Context getAndroidContext() {
		return s_androidContext;
	}

	public static void onDestroy() {
		s_androidContext = null;
	}

	public static void initNativeAndroidContext() {
		// With no context set, the native side is not told anything, so call setAndroidContext
		// first.
		if (s_androidContext != null) {
			JniNativeHelper.nativeSetContext(s_androidContext, s_androidContext.getAssets());
		}
	}
    public static String getWritablePath() {
        // Throws NullPointerException before setAndroidContext or after onDestroy; otherwise
        // returns the parent of getFilesDir().
        return s_androidContext.getFilesDir().getParentFile().getAbsolutePath();
    }
}
