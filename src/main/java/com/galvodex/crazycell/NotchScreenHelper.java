/*
 * Detects a notched (display cutout) screen and lets the window draw into the cutout, and shows or
 * hides the status bar, all through one Activity kept in a static field. InitHelper() must run
 * before any other method, since each one reads s_ctx. hasNotchScreen() combines several
 * vendor-specific checks, done by reflection, a system property or a system feature, with the
 * platform cutout from the window insets. Below API 30 the status bar is toggled with window
 * flags; from API 30 on it goes through the decor view's system UI visibility.
 */
package com.galvodex.crazycell;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class NotchScreenHelper {
    private static Activity s_ctx;

    /**
     * On API 28 and up, a detected notch switches the window to short-edges cutout mode, so
     * content may extend into the cutout along the short edges.
     */
    public static void InitHelper(Activity ctx){
        s_ctx = ctx;
        if(hasNotchScreen()){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = s_ctx.getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                s_ctx.getWindow().setAttributes(lp);
            }
        }
    }

    public static void showStatusBar(){
       // Adding FLAG_FORCE_NOT_FULLSCREEN and clearing FLAG_FULLSCREEN undoes hideStatusBar(),
       // which sets the reverse pair.
       if( Build.VERSION.SDK_INT < Build.VERSION_CODES.R ){
           s_ctx.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
           s_ctx.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
       }else{
           s_ctx.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
       }
    }

    public static void hideStatusBar(){
       if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
           s_ctx.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
           s_ctx.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
       }else{
           // Replaces all system UI visibility bits with only the fullscreen one.
           s_ctx.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
       }
    }

    //判断手机是否刘海屏
    public static boolean hasNotchScreen()
    {
        // Below API 28 no check runs at all. The || chain stops at the first check that returns
        // true, so isAndroidP() is consulted only when every vendor check fails.
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.P ){
            return false;
        }

        if (getInt("ro.miui.notch") == 1 || hasNotchInHuawei() || hasNotchInVivo() || hasNotchInOppo() || hasNotchInXiaomi() || isAndroidP() != null)
        {
            return true;
        }
        return false;
    }

    public static DisplayCutout isAndroidP() {
        // Returns the window's DisplayCutout. It returns null below API 28, or when the decor view
        // has no root insets yet, as before it is attached to a window; hasNotchScreen() only
        // tests it for non-null.
        View decorView = s_ctx.getWindow().getDecorView();
        if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            if (windowInsets != null) {
                return windowInsets.getDisplayCutout();
            }
        }
        return null;
    }

    //获取小米刘海属性
    public static int getInt(String inName)
    {

        // Reads an int system property through reflection on
        // android.os.SystemProperties.getInt(String, int) with default 0. It tries only when
        // isXiaomi() is true, and any failure also yields 0. Example: a property that is not set
        // gives 0.
        int ret = 0;
        if( isXiaomi() ){
            try
            {
                ClassLoader cl = s_ctx.getClassLoader();
                @SuppressWarnings("rawtypes")
                Class SystemProperties = cl.loadClass("android.os.SystemProperties");
                //参数类型
                @SuppressWarnings("unchecked")
                Class[] typeArgs = new Class[2];
                typeArgs[0] = String.class;
                typeArgs[1] = int.class;
                Method get = SystemProperties.getMethod("getInt", typeArgs);
                //参数
                Object[] valueArgs = new Object[2];
                valueArgs[0] = inName;
                valueArgs[1] = 0;
                // The class object is passed as the receiver; invoke() ignores the receiver for a
                // static method.
                ret = (Integer) get.invoke(SystemProperties, valueArgs);
            }
            catch (Exception e)
            {
            }
        }

        return ret;
    }

    //小米刘海屏判断
    public static boolean hasNotchInXiaomi()
    {
        // Requires the manufacturer match and API 26 or higher, then reports whether the platform
        // status_bar_height dimension is positive. A missing resource gives id 0, leaving result 0
        // and returning false.
        if( !isXiaomi() ){
            return  false;
        }

        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.O ){
            return  false;
        }

        int resourceId = s_ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");

        int result = 0;
        if (resourceId > 0) {
            result = s_ctx.getResources().getDimensionPixelSize(resourceId);
        }
        return result > 0;
    }

    //华为刘海屏判断
    public static boolean hasNotchInHuawei()
    {
        // Calls a static hasNotchInScreen() on a vendor class by reflection. Where that class is
        // absent, loadClass throws, the trace is printed and false is returned.
        boolean ret = false;
        try
        {
            ClassLoader cl = s_ctx.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            if (get != null)
            {
                ret = (Boolean) get.invoke(HwNotchSizeUtil);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    //VIVO刘海屏判断
    public static boolean hasNotchInVivo()
    {
        // Invokes the first declared method whose name matches isFeatureSupport ignoring case,
        // passing the fixed int shown. With no such method, or on any exception, the result stays
        // false.
        boolean ret = false;
        try
        {
            ClassLoader cl = s_ctx.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class FtFeature = cl.loadClass("android.util.FtFeature");
            Method[] methods = FtFeature.getDeclaredMethods();
            if (methods != null)
            {
                for (int ii = 0; ii < methods.length; ii++)
                {
                    Method get = methods[ii];
                    if (get == null || !get.getName().equalsIgnoreCase("isFeatureSupport"))
                        continue;

                    ret = (Boolean) get.invoke(FtFeature, 0x00000020);
                    break;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    //OPPO刘海屏判断
    public static boolean hasNotchInOppo()
    {
        // Asks the package manager whether the device declares a vendor system feature; no
        // reflection is involved.
        return s_ctx.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean isXiaomi(){
        // Exact, case-sensitive comparison against Build.MANUFACTURER.
        return "Xiaomi".equals(android.os.Build.MANUFACTURER);
    }
}
