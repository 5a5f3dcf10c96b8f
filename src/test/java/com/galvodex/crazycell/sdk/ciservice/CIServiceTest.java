/*
 * Checks the CI update service, which is started through ApplicationHelper.startCiService, by what
 * it leaves behind: the alert dialog it shows, the activity it starts and the lines it prints.
 * Each test launches the main activity and then starts the service with a URL. The service works
 * on its own thread, so the tests poll with await, which idles the main looper between checks. The
 * service helper is kept in a static field, so teardown stops it, waits for its thread and clears
 * that field and the ci.builds property before the next test.
 */
package com.galvodex.crazycell.sdk.ciservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.galvodex.crazycell.android.ApplicationHelper;
import com.misarel.gsp.android.AppTestBase;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;

/**
 * The CI update service against the CI server stand-in and its builds folder.
 */
public class CIServiceTest extends AppTestBase {
    /**
     * Base URL for every test that expects the service to run; noUrlNoService passes an empty
     * string instead.
     */
    private static final String CI = "http://ci.crazycell.example/";
    /**
     * Downloaded file name, checked against both the download target path and the same-named 1.0.1
     * build file.
     */
    private static final String APK = "com.misarel.cellwar.googleplay.game.apk";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Stops the service and waits for its thread to end its round, so nothing of it is left. */
    private static void finishService() throws InterruptedException {
        // Stopping comes first, so any thread still in its round sees the stop before it is
        // interrupted.
        CIServiceHelper.getInstance().stopService();
        // Any live thread that has a CIServiceHelper.run frame on its stack is interrupted and
        // joined for up to ten seconds, so it cannot show a dialog or print into the next test.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (frame.getClassName().equals(CIServiceHelper.class.getName()) && frame.getMethodName().equals("run")) {
                    thread.interrupt();
                    thread.join(10000);
                }
            }
        }
        // Runs whatever the ended thread posted to the main thread now, before the test asserts on
        // it.
        ShadowLooper.idleMainLooper();
    }

    /** The service is one per process. */
    @After
    public void endService() throws Exception {
        // Looks the private static field up by name, so renaming it makes every teardown fail with
        // NoSuchFieldException.
        Field instance = CIServiceHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            finishService();
        }
        // Nulls the field so no helper from this test stays reachable through it.
        instance.set(null, null);
        // theSameVersionIsNotOffered points ci.builds at a temporary folder, and clearing it keeps
        // the other tests on the default builds.
        System.clearProperty("ci.builds");
    }

    private AlertDialog newVersionDialog() throws Exception {
        launch();
        ApplicationHelper.startCiService(CI);
        // Any alert dialog ends the wait, so the title is checked next to make sure it is the
        // version offer.
        await("the new version dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New version arrival", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void newerBuildIsOfferedDownloadedAndOpened() throws Exception {
        newVersionDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the intent queued, so the next line still gets it.
        await("the install screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertTrue(apk.getPath().endsWith("/tmp/poseidon/" + APK));
        assertEquals(new File("stubs/server/builds/com.misarel.cellwar.googleplay.game/1.0.1/" + APK).length(), apk.length());
        assertTrue(printed().contains("CI device login: {project=com.misarel.cellwar.googleplay.game"));
    }

    @Test
    public void noStopsTheService() throws Exception {
        newVersionDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(CIServiceHelper.getInstance().isServiceStop());
    }

    @Test
    public void theSameVersionIsNotOffered() throws Exception {
        // The folder holds only a 1.0.0 build, the same version the app reports; mkdirs returns
        // true only if it created the folders.
        assertTrue(new File(folder.getRoot(), "com.misarel.cellwar.googleplay.game/1.0.0").mkdirs());
        System.setProperty("ci.builds", folder.getRoot().getPath());
        launch();
        ApplicationHelper.startCiService(CI);
        // Waiting for the server's log line proves the version check has happened, and
        // finishService then ends the round, so a missing dialog is not just a late one.
        awaitPrinted("asked by version 1.0.0: 1.0.0");
        finishService();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noUrlNoService() throws Exception {
        launch();
        ApplicationHelper.startCiService("");
        ShadowLooper.idleMainLooper();
        assertTrue(CIServiceHelper.getInstance().isServiceStop());
    }
}
