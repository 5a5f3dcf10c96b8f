// Stand-in for the AppLovin MAX mediation manager of the ad SDK: it only records the activity it
// is started with.
package com.applovinmax;

import android.app.Activity;
import android.util.Log;

public class applovinmaxMgr {
    private static Activity activity;

    public static void OnActivityCreate(Activity act) {
        activity = act;
        Log.i("applovinmaxMgr", "OnActivityCreate " + act.getClass().getSimpleName());
    }
}
