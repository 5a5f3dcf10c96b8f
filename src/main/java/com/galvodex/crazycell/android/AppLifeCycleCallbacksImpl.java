/*
 * Receives app-level callbacks and limits part of the startup work to the app's main process. The
 * process check is done once in the constructor. onAttachBaseContext() then installs the Java
 * crash handler and MetaInfo only in the main process, while onCreate() initializes CrashReporter
 * in every process.
 */
package com.galvodex.crazycell.android;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.galvodex.crazycell.android.utils.MetaInfo;
import com.galvodex.crazycell.crashreport.CrashReporter;

import java.util.List;

public class AppLifeCycleCallbacksImpl implements AppLifecycleCallbacks
{
    public static final String TAG = "AppLifeCycle";
    private boolean isMainProc;
    private Application app;

    public AppLifeCycleCallbacksImpl(Application application)
    {
        this.app = application;
        String processName = getProcessName(application, android.os.Process.myPid());
        // A process counts as main when its name equals the package name, or when no name is
        // found. Example: a pid missing from the list gives null, so isMainProc is true.
        this.isMainProc = (processName == null || application.getPackageName().equals(processName));
    }

    @Override
    public void onAttachBaseContext(Context base)
    {
        Log.i(TAG, "onAttachBaseContext ..");

        if (this.isMainProc) {
            ApplicationHelper.initJavaCrashHandler(app);
            MetaInfo.init(app);
        }
    }

    @Override
    public void onCreate()
    {
        Log.i(TAG, "onCreate ..");
        CrashReporter.init(app);
    }

    @Override
    public void onTerminate()
    {
        Log.i(TAG, "onTerminate ..");
    }

    /**
     * Scans the running processes for the given pid; returns null when the list is null or has no
     * match.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

}
