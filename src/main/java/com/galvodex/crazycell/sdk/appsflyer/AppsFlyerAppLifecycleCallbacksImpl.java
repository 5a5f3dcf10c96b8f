/*
 * Starts AppsFlyer when the application is created. onCreate builds a conversion listener whose
 * four callbacks only log what they receive. It initialises the SDK with the dev key and that
 * listener, then starts tracking. It then hands the application to AppsFlyerProxy, so later
 * trackEvent calls have a context. onTerminate only logs and onAttachBaseContext does nothing.
 */
package com.galvodex.crazycell.sdk.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.galvodex.crazycell.android.AppLifecycleCallbacks;

import java.util.Map;

public class AppsFlyerAppLifecycleCallbacksImpl implements AppLifecycleCallbacks {

    private Application app;

    /**
     * The key passed to AppsFlyerLib.init in onCreate.
     */
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    public static final String TAG = "AppsFlyerAppLifecycle";

    public AppsFlyerAppLifecycleCallbacksImpl(Application app) {
        this.app = app;
    }

    @Override
    public void onCreate() {
        Log.i(TAG, "onCreate: ");

        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {

            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                // Each attribute is logged as one name and value line under the tag LOG_TAG rather
                // than TAG.
                for (String attrName : conversionData.keySet())
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d("LOG_TAG", "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                for (String attrName : conversionData.keySet())
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("LOG_TAG", "error onAttributionFailure : " + errorMessage);
            }
        };

        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, app.getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(app);
        // Runs after startTracking; until this call, AppsFlyerProxy holds no context for
        // trackEvent.
        AppsFlyerProxy.getInstance().initialize(app);
    }

    @Override
    public void onTerminate() {
        Log.i(TAG, "onTerminate: ");
    }

    @Override
    public void onAttachBaseContext(Context base) {

    }
}
