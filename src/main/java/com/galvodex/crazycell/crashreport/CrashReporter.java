/*
 * Installs a process-wide uncaught exception handler that saves crash reports, and exposes the
 * folder those reports go to. init must run first: it stores the context that CrashLogPath reads,
 * and the constructor it calls replaces the thread default handler.
 */
package com.galvodex.crazycell.crashreport;

import android.content.Context;
import android.util.Log;

import java.io.StringWriter;

public class CrashReporter {
    public static CrashReporter currentReporter = null;
    public static Context applicationContext = null;

    public static final String TAG = "Unity";

    public static void init(Context context){
        Log.i(TAG, "Init Crash Reporter ");
        applicationContext = context;
        // Each call builds a new instance, which installs a fresh handler over whatever default
        // handler was set before.
        currentReporter = new CrashReporter(applicationContext);
    }

    public static String CrashLogPath(){
        StringWriter writer = new StringWriter();
        writer.write(applicationContext.getFilesDir().getAbsolutePath());
        // Matches the folder that DefaultExceptionHandler writes its crash files into.
        writer.write("/Crash/");
        return writer.toString();
    }

    // Deliberately throws an ArrayIndexOutOfBoundsException to test crash handling
    public static void Crash(){
        int[] array = new int[1];
        array[1] =0;
    }

    public CrashReporter(Context context) {
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(context));
    }
}
