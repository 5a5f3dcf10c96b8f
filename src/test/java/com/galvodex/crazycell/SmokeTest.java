package com.galvodex.crazycell;

import static org.junit.Assert.*;

import com.galvodex.crazycell.android.MainActivity;
import com.misarel.gsp.android.GspEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(GspEnvironment.getInstance().getBridge());
    }
}
