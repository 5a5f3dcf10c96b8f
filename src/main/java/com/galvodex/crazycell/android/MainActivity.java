/*
 * Main game Activity built on the Unity player. It publishes itself through static fields that
 * other classes use, wires ad, attribution and notification helpers into its lifecycle, and
 * exposes helpers for vibration, version info, country and permission requests. It also turns the
 * back key into a two-press exit.
 */
package com.galvodex.crazycell.android;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.applovinmax.applovinmaxMgr;
import com.galvodex.crazycell.apns.NotificationUtil;
import com.galvodex.crazycell.sdk.adjust.AdjustManager;
import com.galvodex.crazycell.utils.LangUtils;

import java.util.Locale;

public class MainActivity extends UnityPlayerActivity {    
    public static MainActivity mMainActivity;
    private static final String LOG_TAG = "MainActivity";
    private boolean mIsExit;//双击退出
    private boolean mFinish;//双击退出

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(LOG_TAG,"onCreate()");
        // Published before super.onCreate so static callers can reach this instance while the
        // Unity player is starting.
        mMainActivity = this;
        LangUtils.Init();
        applovinmaxMgr.OnActivityCreate(this);

        // Registered on the Application, so these callbacks observe every Activity of the process,
        // not just this one.
        getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksImpl());
        super.onCreate(savedInstanceState);

        // NotificationUtil uses this reference as its Context; scheduling or cancelling a
        // notification before this point would fail.
        NotificationUtil.kMainActivity = MainActivity.this;
    }

    @Override
    protected void onDestroy() {
        Log.i(LOG_TAG,"onDestroy()");
        super.onDestroy();
    }

    @Override
    protected void onRestart() {

        // Always call the superclass method first
        super.onRestart();
    }

    @Override
    protected void onResume() {

        // Adjust is told about resume before the Unity player resumes; onPause below reports the
        // pause before the player pauses.
        AdjustManager.OnActivityResumed(this);

        super.onResume();

    }

    @Override
    protected void onPause() {

        AdjustManager.OnActivityPaused(this);

        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
    }

    /**
     * Vibrates for time milliseconds; any failure, such as a missing vibrator permission, is
     * swallowed and nothing happens.
     */
    public void setVibrate(int time)
    {

        try
        {
            Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

            if (vibrator != null)
            {

                vibrator.vibrate(time);

            }

        } catch (Exception e)
        {

        }

    }
    /**
     * Returns the manifest versionName, or an empty string if the package lookup fails.
     */
    public String AppVersionName() {
        String version = "";
        try
        {
            version = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
            Log.e("", e.getMessage());
        }

        return version;
    }

    /**
     * Returns the version code as a long, or 0 if the package lookup fails.
     */
    public long AppVersionCode() {
        long version = 0;
        try
        {
            PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            // getLongVersionCode exists only from API 28 and includes the major part; older
            // devices fall back to the int field.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                version = packageInfo.getLongVersionCode();
            } else {
                version = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e)
        {
            Log.e("", e.getMessage());
        }

        return version;
    }

    /**
     * Reads the country of the primary configured locale, for example "US" for en_US; returns an
     * empty string on error.
     */
    public String GetCountry() {
        String country = "";
        try
        {
            Resources res = getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                Locale locale = res.getConfiguration().getLocales().get(0);
                country = locale.getCountry();
            }else{
                country = res.getConfiguration().locale.getCountry();
            }
        } catch (Exception e)
        {
            Log.e("", e.getMessage());
        }

        return country;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mFinish) {
                if(mIsExit){
                    // mFinish keeps further back presses from calling finish() again while the
                    // Activity is closing.
                    mFinish = true;
                    finish();
                }else{
                    Toast.makeText(this, LangUtils.Lang(LangUtils.key_exitNote), Toast.LENGTH_SHORT).show();
                    mIsExit = true;
                    // 利用handler延迟发送更改状态信息
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mIsExit = false;
                        }
                    }, 2000);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks for a single permission; permissionCode comes back as the request code with the user's
     * answer.
     */
    public void requestPermission(String permission,int permissionCode)
    {

        ActivityCompat.requestPermissions(this, new String[] { permission }, permissionCode);

    }

}
