/*
 * Writes a fixed debug message to the Android log.
 */
package test;

import android.util.Log;

public class LuaJava {
	public static void test() {
		Log.d("LuaJava", "this is luajava test");
	}
}
