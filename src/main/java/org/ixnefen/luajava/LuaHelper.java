/*
 * Static glue between Java and an embedded Lua runtime: typed array factories, registration of
 * native Lua states with LuaStateFactory, and a crash callback into Lua. setLuaState records the
 * calling thread's id, which getGlThreadID then reports.
 */
package org.ixnefen.luajava;

import android.app.Activity;
import android.util.Log;

import com.galvodex.crazycell.android.HeContext;

public class LuaHelper {

    static Activity appActivity = null;

    static final String TAG = LuaHelper.class.getName();
    /**
     * Stays -1 until setLuaState first runs.
     */
    private static long glThreadID = -1;

    public static int[] createIntArray(int size) {
        return new int[size];
    }

    public static double[] createDoubleArray(int size) {
        return new double[size];
    }

    public static float[] createFloatArray(int size) {
        return new float[size];
    }

    public static String[] createStringArray(int size) {
        return new String[size];
    }

    public static long getGlThreadID() {
        return glThreadID;
    }

    public static Activity getApp() {
        return HeContext.getActivity();
    }

    public static void setLuaState(Object cptr) {
        glThreadID = Thread.currentThread().getId();
        LuaState L = LuaState.create((CPtr) cptr);
        LuaStateFactory.addLuaState(L);
    }

    public static void clearLuaStateList() {
        LuaStateFactory.clearAllLuaState();
    }

    public static boolean callOnCrashOccurredHandler(String err) {
        boolean resultBool = true;
        try {

            // If state 0 is absent or closed, nothing is called and true is returned.
            LuaState L = LuaStateFactory.getExistingState(0);
            if (L != null && !L.isClosed()) {
                L.getGlobal("onAnimalCrashOccurred");
                if (L.isFunction(-1)) {
                    L.pushString(err);
                    L.pushBoolean(false);
                    // Passes the error text and false and expects one result; a non-boolean result
                    // keeps the default true.
                    L.call(2, 1);
                    if (L.isBoolean(-1)) {
                        resultBool = L.toBoolean(-1);
                    }
                }
                // Pops either the call's result or the non-function global, leaving the stack as
                // it was.
                L.pop(1);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return resultBool;

    }
}
