/*
 * Connects a HE login to one of several pluggable login platforms. init reads the platform names
 * from GspResConfig, loads each class by reflection and stores the instances by name. Each
 * platform gets a callback that prefixes its ids with the platform name before forwarding them to
 * gspBridgeCallback. The login entry points pick a platform (by name, the only one, or through
 * ChooseDialog) into currentLoginPlatform and call its login; login and both loginInUIThread
 * methods fail through the callback while isLogin is set. init must run before any login or
 * dialog, since they read loginPlatformMap.
 */
package com.misarel.gsp.android.he;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.misarel.gsp.android.R;
import com.misarel.gsp.android.bridge.GspBridge;
import com.misarel.gsp.android.config.GspResConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GspBridgeForHe extends GspBridge {
    private static final String TAG = "GspBridgeForHe";
    /**
     * Filled once by init and keyed by the configured platform name; lookups by name and the
     * choose dialog both read from it.
     */
    private Map<String, LoginPlatform> loginPlatformMap;
    /**
     * Set when a platform is chosen and not cleared on logout, so later parameterless logins reuse
     * it; switchAccountInUIThread logs out through it.
     */
    private LoginPlatform currentLoginPlatform;
    private String currentLoginPlatformName;
    /**
     * Set true only by a login success callback and false by a logout success callback; while
     * true, a second login is refused until logout.
     */
    private boolean isLogin;

    /**
     * Builds a callback bound to one platform name, so results from every platform reach the
     * shared gspBridgeCallback tagged with where they came from.
     */
    LoginPlatform.LoginPlatformCallback createLoginPlatformCallback(final String platformName) {
        return new LoginPlatform.LoginPlatformCallback() {
            @Override
            public void onLoginSuccess(String userId, String uid, String authInfo) {
                isLogin = true;
                String compositeUserId = userId;
                // A null userId is forwarded as null, but uid is always prefixed: platform "stub"
                // with uid "1234" gives "stub:1234", and a null uid gives "stub:null".
                if (userId != null) {
                    compositeUserId = platformName + ":" + userId;
                }
                String compositeUid = platformName + ":" + uid;
                gspBridgeCallback.onLoginSuccess(compositeUserId, compositeUid, authInfo);
            }

            @Override
            public void onLoginFailure() {
                gspBridgeCallback.onLoginFailure();
            }

            @Override
            public void onLoginAbort() {
                gspBridgeCallback.onLoginAbort();
            }

            @Override
            public void onLogoutSuccess() {
                isLogin = false;
                gspBridgeCallback.onLogoutSuccess();
            }

            @Override
            public void onLogoutFailure() {
                gspBridgeCallback.onLogoutFailure();
            }

            @Override
            public void onRefreshToken(String oldToken, String newToken, String customParam) {
                // Token refresh is not offered here; a platform that calls this gets a
                // NoSuchMethodError thrown on its own thread.
                throw new NoSuchMethodError("Unsupport onRefreshToken on HE platform");
            }
        };
    }

    public String getCurrentLoginPlatformName() {
        return currentLoginPlatformName;
    }

    @Override
    public void init() {
        String[] platforms = GspResConfig.getHeLoginPlatforms(activity);

        // An empty platform list stops initialization with a RuntimeException, so the bridge is
        // never left with no platforms.
        if (platforms.length == 0) {
            Log.e(TAG, "No login platforms");
            throw new RuntimeException("msg");
        }

        loginPlatformMap = new HashMap<String, LoginPlatform>(platforms.length);

        for (String loginPlatformName : platforms) {
            String className = GspResConfig.getHeLoginPlatformClassName(activity, loginPlatformName);
            // Each class needs a public no-argument constructor and must implement LoginPlatform;
            // any failure, including one thrown by the platform's own init, logs the name and
            // class and aborts with a RuntimeException.
            try {
                Class<?> clazz = Class.forName(className);
                LoginPlatform loginPlatform = (LoginPlatform) clazz.newInstance();
                // Platforms are initialized before being stored, so every platform in the map has
                // already received its callback.
                loginPlatform.init(activity, createLoginPlatformCallback(loginPlatformName));
                loginPlatformMap.put(loginPlatformName, loginPlatform);
            } catch (Exception e) {
                Log.e(TAG, "Unable to find login platform:" + loginPlatformName + " for class:" + className);
                throw new RuntimeException("msg");
            }
        }

        // Re-running init resets the flag, so an earlier login is forgotten.
        isLogin = false;
    }

    @Override
    public void login(String platformName) {
        // Checks run in order: an active login fails first, then an unknown name; both report
        // through onLoginFailure rather than throwing.
        if (isLogin) {
            Log.e(TAG, "User has login into platform:" + currentLoginPlatformName + ", please logout first");
            gspBridgeCallback.onLoginFailure();
            return;
        }

        LoginPlatform loginPlatform = loginPlatformMap.get(platformName);
        if (loginPlatform == null) {
            Log.e(TAG, "Unable to find platform:" + platformName);
            gspBridgeCallback.onLoginFailure();
            return;
        }

        // The choice is recorded on the calling thread before the login is posted to the UI
        // thread, and the runnable reads the field only when it runs.
        this.currentLoginPlatform = loginPlatform;
        this.currentLoginPlatformName = platformName;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentLoginPlatform.login();
            }
        });
    }

    /**
     * Builds one button per configured name, in config order, using the instances created by init,
     * so it relies on init having succeeded for every name. Clicking a button makes that platform
     * current and starts its login.
     */
    protected void showChoosePlatformDialog() {
        String[] loginPlatformNames = GspResConfig.getHeLoginPlatforms(activity);
        List<ButtonInfo> buttonInfos = new ArrayList<ButtonInfo>(loginPlatformNames.length);
        for (final String loginPlatformName : loginPlatformNames) {
            final LoginPlatform platform = loginPlatformMap.get(loginPlatformName);
            String displayName = platform.getDisplayName();
            int iconResId = platform.getIconResId();
            buttonInfos.add(new ButtonInfo(loginPlatformName, displayName, iconResId, new Runnable() {
                @Override
                public void run() {
                    currentLoginPlatform = platform;
                    currentLoginPlatformName = loginPlatformName;
                    platform.login();
                }
            }));
        }

        // The layout must contain a LinearLayout with id layoutButtons, which onCreate fills.
        new ChooseDialog(activity, R.layout.gsp_he_login_platform_choose_dialog, buttonInfos).show();
    }

    /**
     * Dialog that inflates the given layout and adds one button per ButtonInfo; a click dismisses
     * the dialog first and then runs that entry's handler.
     */
    private class ChooseDialog extends Dialog {
        private int resourceId;
        private List<ButtonInfo> buttonInfos;

        public ChooseDialog(Context context, int resourceId, List<ButtonInfo> buttonInfos) {
            super(context);
            this.resourceId = resourceId;
            this.buttonInfos = buttonInfos;
        }

        private Button createButton(ButtonInfo buttonInfo) {
            Button button = new Button(getContext());
            Drawable icon = getContext().getResources().getDrawable(buttonInfo.getIcon()); //获取资源中的图片
            icon.setBounds(0, 0, 48, 48);  //设置x,y的位置和大小，这里设置的是48 * 48
            button.setCompoundDrawables(icon, null, null, null);  //设置图标位置，这里设置的是左边
            button.setText(buttonInfo.getDisplayName());
            return button;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // 去除标题
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The no-title feature is requested before setContentView because Android accepts
            // window feature requests only before content is added.
            setContentView(resourceId);
            LinearLayout buttonsLayout = (LinearLayout) findViewById(R.id.layoutButtons);
            for (ButtonInfo buttonInfo : buttonInfos) {
                final Runnable onClickHandle = buttonInfo.getOnClickHandler();
                View button = createButton(buttonInfo);
                // The tag holds the platform name, so a button can be matched to its platform.
                button.setTag(buttonInfo.getName());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        onClickHandle.run();
                    }
                });
                buttonsLayout.addView(button);
            }
        }
    }

    /**
     * 登录
     */
    @Override
    protected void loginInUIThread() {
        // Selection order: a platform already chosen is reused; otherwise a lone configured
        // platform is picked without asking; otherwise the user chooses from the dialog.
        if (isLogin) {
            Log.e(TAG, "User has login into platform:" + currentLoginPlatformName + ", please logout first");
            gspBridgeCallback.onLoginFailure();
            return;
        }
        if (currentLoginPlatform != null) {
            currentLoginPlatform.login();
        } else {
            if (loginPlatformMap.size() == 1) {
                // The loop only takes the map's single entry and returns.
                for (Map.Entry<String, LoginPlatform> entry : loginPlatformMap.entrySet()) {
                    currentLoginPlatform = entry.getValue();
                    currentLoginPlatformName = entry.getKey();
                    currentLoginPlatform.login();
                    return;
                }
            } else {
                showChoosePlatformDialog();
            }
        }
    }

    /**
     * 登录
     */
    @Override
    protected void loginInUIThread(String currentLoginPlatformName) {
        if (isLogin) {
            Log.e(TAG, "User has login into platform:" + this.currentLoginPlatformName + ", please logout first");
            gspBridgeCallback.onLoginFailure();
            return;
        }
        // A platform chosen earlier wins over the name passed in, which is then ignored.
        if (currentLoginPlatform != null) {
            currentLoginPlatform.login();
        } else {
            if (loginPlatformMap.containsKey(currentLoginPlatformName)) {
                currentLoginPlatform = loginPlatformMap.get(currentLoginPlatformName);
                this.currentLoginPlatformName = currentLoginPlatformName;
                currentLoginPlatform.login();
            } else {
                // An unknown name fails through the callback.
                Log.e(TAG, "gsp.xml not config the platform:" + currentLoginPlatformName + ", please config first");
                gspBridgeCallback.onLoginFailure();
            }
        }
    }

    /**
     * 切换账号
     */
    @Override
    protected void switchAccountInUIThread() {
        // The logout result arrives through the platform callback, which clears isLogin on
        // success.
        currentLoginPlatform.logout();
    }

    @Override
    protected void exitInUIThread() {
        gspBridgeCallback.onNoSDKExit();
    }

    /**
     * One dialog button: name is the platform key used as the view tag, icon is a drawable
     * resource id, and onClickHandler runs after the dialog is dismissed.
     */
    public static class ButtonInfo {
        private String name;
        private String displayName;
        private int icon;
        private Runnable onClickHandler;

        public ButtonInfo(String name, String displayName, int icon, Runnable onClickHandler) {
            this.name = name;
            this.displayName = displayName;
            this.icon = icon;
            this.onClickHandler = onClickHandler;
        }

        public int getIcon() {
            return this.icon;
        }

        public Runnable getOnClickHandler() {
            return this.onClickHandler;
        }

        public String getDisplayName() {
            return this.displayName;
        }

        public String getName() {
            return this.name;
        }
    }
}
