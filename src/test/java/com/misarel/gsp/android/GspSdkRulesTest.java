/*
 * Three separate checks on the SDK layer while the app runs under AppTestBase. The first reads
 * channel, platform and sub-platform from the APK's zip comment through GspMetaInfo. The second
 * makes SecretUtils encrypt-and-decrypt round trips and checks its MD5 text. The third checks that
 * AppTaskManager's timer stops when the activity goes to the background and resumes when it comes
 * back to the front.
 */
package com.misarel.gsp.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import com.misarel.gsp.android.utils.SecretUtils;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class GspSdkRulesTest extends AppTestBase {

    /**
     * Writes a one-entry zip with the given comment to the same cache path on every call,
     * overwriting the previous file.
     */
    private static File apkWithComment(String comment) throws Exception {
        File apk = new File(app().getCacheDir(), "app.apk");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
        zip.putNextEntry(new ZipEntry("classes.dex"));
        zip.write(new byte[]{1, 2, 3});
        zip.setComment(comment);
        zip.close();
        return apk;
    }

    @Test
    public void apkCommentGivesChannelAndPlatform() throws Exception {
        // The comment is the URL-safe, unwrapped Base64 of three fields inside parentheses,
        // separated by pipes.
        String comment = Base64.encodeToString("(53|gp_tw|sub-1)".getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP);
        // Points the app's sourceDir at the fake APK, so GspMetaInfo reads its comment from this
        // file.
        app().getApplicationInfo().sourceDir = apkWithComment(comment).getPath();
        GspMetaInfo metaInfo = new GspMetaInfo(GspEnvironment.getInstance());
        assertEquals(comment, metaInfo.getApkComment());
        assertEquals("53", metaInfo.getApkCommentChannelId());
        assertEquals("gp_tw", metaInfo.getApkCommentPlatform());
        assertEquals("sub-1", metaInfo.getApkCommentSubPlatform());
        // The download URL gets ?source= followed by the comment exactly as stored, still Base64.
        assertEquals("http://d.example/app?source=" + comment, metaInfo.getCompleteDownloadUrl("http://d.example/app"));

        String malformed = Base64.encodeToString("53|gp_tw".getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP);
        app().getApplicationInfo().sourceDir = apkWithComment(malformed).getPath();
        // Without the parentheses, no channel id is found; a new GspMetaInfo is built because
        // sourceDir changed.
        assertNull(new GspMetaInfo(GspEnvironment.getInstance()).getApkCommentChannelId());
    }

    @Test
    public void secretRoundTrip() throws Exception {
        byte[] content = "order 42 paid".getBytes("UTF-8");
        String encrypted = SecretUtils.encryptb64("key-1", content);
        assertEquals("order 42 paid", SecretUtils.decryptb64("key-1", encrypted));
        // With the wrong key, decryptb64 gives null instead of throwing.
        assertNull(SecretUtils.decryptb64("key-2", encrypted));
        assertArrayEquals(content, SecretUtils.decrypt("key-1", SecretUtils.encrypt("key-1", content)));
        byte[] binary = {(byte) 0xff, (byte) 0xfe, 0};
        // Bytes that are not valid UTF-8, including a zero byte, survive the byte-array round
        // trip.
        assertArrayEquals(binary, SecretUtils.decrypt("key-1", SecretUtils.encrypt("key-1", binary)));
        // longer than the cipher stream's buffer, with blocks that end like padding
        byte[] ones = new byte[600];
        // 600 bytes, each of value 1.
        Arrays.fill(ones, (byte) 1);
        assertArrayEquals(ones, SecretUtils.decrypt("key-1", SecretUtils.encrypt("key-1", ones)));
        // The digest is given as 32 lowercase hex digits.
        assertEquals("9098b617171e5464c43a69093fed6963", SecretUtils.getMD5Str("abc"));
    }

    @Test
    public void timersStopInTheBackgroundAndResumeInFront() throws Exception {
        final AtomicInteger runs = new AtomicInteger();
        // The factory makes a new TimerTask for each schedule, because a java.util.Timer cannot
        // schedule a cancelled task again; Timer(true) is a daemon timer, so it cannot keep the
        // test JVM alive.
        AppTaskManager manager = new AppTaskManager(new Timer(true), new AppTaskManager.TaskFactory() {
            @Override
            public TimerTask createTask() {
                return new TimerTask() {
                    @Override
                    public void run() {
                        runs.incrementAndGet();
                    }
                };
            }
        }, 60000, 60000, true);
        manager.addApplicationEventListener();
        manager.schdule();
        launch();
        // Launching alone does not run the task.
        assertEquals(0, runs.get());

        activityController.pause().stop();
        // executeOnCancel runs the task once as it is stopped
        assertEquals(1, runs.get());
        // Back in front the timer is scheduled again, and the next stop adds one more run, making
        // 2.
        activityController.restart().resume();
        activityController.pause().stop();
        assertEquals(2, runs.get());
        // Leaves the activity resumed, as endProcess then pauses and stops every started
        // controller.
        activityController.restart().resume();
    }
}
