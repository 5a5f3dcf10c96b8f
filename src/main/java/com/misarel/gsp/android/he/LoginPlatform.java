/*
 * Contract for a pluggable login platform: init stores the activity and callback, then login and
 * logout report their results through that callback.
 */
package com.misarel.gsp.android.he;

import android.app.Activity;

import com.misarel.gsp.android.bridge.GspBridge;

public interface LoginPlatform {
    public interface LoginPlatformCallback extends GspBridge.LoginCallback, GspBridge.LogoutCallback {
    }

    public void init(Activity activity, LoginPlatformCallback callback);

    public void login();

    public void logout();

    public String getDisplayName();

    public int getIconResId();
}
