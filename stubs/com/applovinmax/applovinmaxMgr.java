// Stand-in for the AppLovin MAX mediation manager of the ad SDK: no ad network is here; it logs the
// activity it is started with.
package com.applovinmax;

import android.app.Activity;
import android.util.Log;

public class applovinmaxMgr {
    public static void OnActivityCreate(Activity activity) {
        Log.i("applovinmaxMgr", "OnActivityCreate " + activity.getClass().getSimpleName());
    }
}
