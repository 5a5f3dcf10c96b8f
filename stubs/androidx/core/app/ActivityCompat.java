// Stand-in for androidx's ActivityCompat (androidx is not served here): the platform call it
// wraps, for the API levels this app runs on.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
