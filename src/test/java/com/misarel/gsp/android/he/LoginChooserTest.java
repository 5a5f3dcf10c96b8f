/*
 * Opens the platform chooser of GspBridgeForHe and clicks the view tagged "stub". It then checks
 * that stub became the current login platform and that its login succeeded as user stub:1234.
 */
package com.misarel.gsp.android.he;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.misarel.gsp.android.AppTestBase;
import com.misarel.gsp.android.GspEnvironment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class LoginChooserTest extends AppTestBase {

    @Test
    public void platformPickedInTheChooserIsTheCurrentOne() {
        launch();
        GspBridgeForHe bridge = (GspBridgeForHe) GspEnvironment.getInstance().getBridge();
        bridge.showChoosePlatformDialog();
        // The option is found by a view tag equal to the platform name, and performClick selects
        // it.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("stub").performClick();
        assertEquals("stub", bridge.getCurrentLoginPlatformName());
        // get(0) requires the login success to be the first callback logged since launch.
        assertTrue(ShadowLog.getLogsForTag("GspBridgeCallbackImp").get(0).msg.startsWith("onLoginSuccessuserID=stub:1234"));
    }
}
