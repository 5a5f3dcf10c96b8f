/*
 * JUnit tests, run on the AppTestBase app, for the file handling of ApplicationHelper, GameConfig
 * and CrashReporter. Each test writes what it needs under the app's own folders and then checks
 * the result on disk or in memory: bundle-version markers and asset extraction, cache cleaning
 * that keeps some folders, the APK source read from a zip comment, the order in which config
 * sources are tried, and the crash files written by uncaught-exception handlers. Two shared
 * helpers support the crash test: one blocks process exit so a handler can run inside the test,
 * and the other asserts that exactly one crash file exists and reads it.
 */
package com.galvodex.crazycell.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galvodex.crazycell.config.GameConfig;
import com.galvodex.crazycell.crashreport.CrashReporter;
import com.galvodex.crazycell.utils.FileUtils;
import com.misarel.gsp.android.AppTestBase;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Bundle, assets, game config and crash files, in the app's own folders.
 */
public class GameFilesTest extends AppTestBase {

    @Test
    public void bundleVersionAndAssets() throws Exception {
        // The test expects a changed version while the files dir has no bundle_version file.
        // Writing the version clears that state, and a file holding a different value (0.9) makes
        // it changed again.
        assertTrue(ApplicationHelper.isVersionChanged(app()));
        ApplicationHelper.writeBundleVersion(app());
        assertFalse(ApplicationHelper.isVersionChanged(app()));
        FileUtils.writeStringToFile(new File(app().getFilesDir(), "bundle_version"), "0.9");
        assertTrue(ApplicationHelper.isVersionChanged(app()));
        ApplicationHelper.clearBundleVersion(app());
        // clearBundleVersion is checked by the marker file itself being gone.
        assertFalse(new File(app().getFilesDir(), "bundle_version").exists());

        // Asset reads come from the bundled assets. Extraction copies config.json into the files
        // dir, and an unknown asset name returns false rather than throwing.
        assertEquals("1.0.0.1", ApplicationHelper.getAssetFileContent(app(), "bundle_version"));
        assertTrue(ApplicationHelper.extractAsset(app(), "config.json"));
        assertTrue(new File(app().getFilesDir(), "config.json").exists());
        assertFalse(ApplicationHelper.extractAsset(app(), "no_such_asset"));
    }

    @Test
    public void cleanCachesKeepsTheListedFolders() throws Exception {
        // Root is the app's data folder, the files dir's parent. The three files sit under
        // shared_prefs, an ad hoc scratch folder and Caches.
        File root = app().getFilesDir().getParentFile();
        File kept = new File(root, "shared_prefs/keep.xml");
        File scratch = new File(root, "scratch/old.bin");
        File cached = new File(root, "Caches/a/b.txt");
        for (File file : new File[]{kept, scratch, cached}) {
            FileUtils.writeStringToFile(createParent(file), "x");
        }
        assertTrue(ApplicationHelper.cleanCaches(app()));
        // Expected outcome: shared_prefs content survives; scratch loses its file but keeps the
        // folder; Caches keeps its top folder while its subfolder a goes.
        assertTrue(kept.exists());
        assertFalse(scratch.exists());
        assertTrue(scratch.getParentFile().exists());
        assertFalse(cached.getParentFile().exists());
        assertTrue(new File(root, "Caches").exists());
    }

    private static File createParent(File file) throws Exception {
        // Creates the folder chain so writeStringToFile has somewhere to write, and returns the
        // same file so the call can be chained.
        FileUtils.ensureFolder(file.getParentFile());
        return file;
    }

    @Test
    public void apkSourceIsTheZipComment() throws Exception {
        // apkSource is a static cache in ApplicationHelper. Clearing it by reflection before and
        // after the test keeps earlier or later calls from seeing a value from another APK.
        Field cached = ApplicationHelper.class.getDeclaredField("apkSource");
        cached.setAccessible(true);
        cached.set(null, null);
        File apk = new File(app().getCacheDir(), "app.apk");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
        zip.putNextEntry(new ZipEntry("classes.dex"));
        // The entry's content does not matter; only the zip comment set next is read back.
        zip.write(new byte[]{0x50, 0x4b, 0x05, 0x06});
        zip.setComment("source=store_a");
        zip.close();
        // Points the app's sourceDir at the fake zip, so getApkSource reads this file's comment
        // instead of the real APK's.
        app().getApplicationInfo().sourceDir = apk.getPath();
        assertEquals("source=store_a", ApplicationHelper.getApkSource(app()));
        cached.set(null, null);
    }

    @Test
    public void gameConfigFromTheFilesDirWinsOverTheAsset() throws Exception {
        GameConfig.init(app());
        // With no config.json in the files dir, these values come from the bundled asset.
        assertEquals("googleplay", GameConfig.getInstance().getChannelName());
        assertFalse(GameConfig.getInstance().isLandscape());
        assertEquals("http://ci.crazycell.example/", GameConfig.getInstance().getCiURL());

        // A files-dir config.json takes over from the asset. server is absent from this JSON and
        // reads back as an empty string.
        FileUtils.writeStringToFile(new File(app().getFilesDir(), "config.json"),
                "{\"channel\":\"amazon\",\"screen_orientation\":\"LANDSCAPE\",\"development\":true}");
        GameConfig.init(app());
        assertEquals("amazon", GameConfig.getInstance().getChannelName());
        assertTrue(GameConfig.getInstance().isLandscape());
        assertTrue(GameConfig.getInstance().isDevelopment());
        assertEquals("", GameConfig.getInstance().getServer());

        // Unparseable JSON leaves the fields unset, so the channel name is null rather than the
        // asset's value.
        FileUtils.writeStringToFile(new File(app().getFilesDir(), "config.json"), "not json");
        GameConfig.init(app());
        assertNull(GameConfig.getInstance().getChannelName());
    }

    /** Runs an uncaught-exception handler with the process exit that ends it blocked. */
    private static void crashThrough(Thread.UncaughtExceptionHandler handler) {
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so the temporary manager only stops System.exit:
        // checkExit throws with the status, the handler's exit surfaces as that SecurityException,
        // and finally restores the previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            // Reaching this line means the handler returned without trying to exit.
            fail();
        } catch (SecurityException exit) {
            // The handler is expected to end the process with status 1.
            assertEquals("exit 1", exit.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    private static String onlyFileIn(File folder) throws Exception {
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        // Crash files are named ANDROID_JAVA_, then digits, then .crash, for example
        // ANDROID_JAVA_12345.crash.
        assertTrue(files[0].getName().matches("ANDROID_JAVA_\\d+\\.crash"));
        return FileUtils.readFileToString(files[0]);
    }

    @Test
    public void crashReportsAreWritten() throws Exception {
        // Crash is expected to throw ArrayIndexOutOfBoundsException; only the type is checked.
        try {
            CrashReporter.Crash();
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        crashThrough(Thread.getDefaultUncaughtExceptionHandler());
        // The handler in place before initJavaCrashHandler is expected to write one report in
        // CrashReporter's log path that starts with the thread name and the stack trace.
        String report = onlyFileIn(new File(CrashReporter.CrashLogPath()));
        assertTrue(report.startsWith(Thread.currentThread().getName() + " crashed\njava.lang.IllegalStateException: boom"));

        // After initJavaCrashHandler, the default handler writes its one report into an Error
        // folder beside the files dir instead.
        ApplicationHelper.initJavaCrashHandler(app());
        crashThrough(Thread.getDefaultUncaughtExceptionHandler());
        assertTrue(onlyFileIn(new File(app().getFilesDir().getParentFile(), "Error")).contains("IllegalStateException: boom"));
    }
}
