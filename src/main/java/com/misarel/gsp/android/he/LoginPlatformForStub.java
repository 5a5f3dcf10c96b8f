/*
 * Login platform that answers at once: login reports success with the fixed ids "1234", and logout
 * reports success, both through the callback stored by init, so init must come first.
 */
package com.misarel.gsp.android.he;

import android.app.Activity;

import com.misarel.gsp.android.R;

public class LoginPlatformForStub implements LoginPlatform {
    private LoginPlatformCallback callback;

    @Override
    public void init(Activity activity, LoginPlatformCallback callback) {
        this.callback = callback;
    }

    @Override
    public void login() {
        callback.onLoginSuccess("1234", "1234", "1234");
    }

    @Override
    public void logout() {
        callback.onLogoutSuccess();
    }

    @Override
    public String getDisplayName() {
        return "stub";
    }

    @Override
    public int getIconResId() {
        return R.drawable.gsp_he_login_platform_stub_icon;
    }
}
