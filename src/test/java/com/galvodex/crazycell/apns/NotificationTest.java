/*
 * Tests under Robolectric how the game's notifications behave: local notifications are scheduled
 * as alarms and posted when an alarm fires, push messages are shown only while the process is
 * listed in the background, a request id is parsed from a message id, and a new push token is
 * stored and later registered for the game user. The helpers alarms() and notifications() read the
 * shadowed system services; launch(), app() and awaitPrinted() come from AppTestBase.
 */
package com.galvodex.crazycell.apns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.galvodex.crazycell.android.MainActivity;
import com.galvodex.crazycell.host.GameHost;
import com.galvodex.crazycell.sdk.gsp.GspProxy;
import com.google.firebase.messaging.RemoteMessage;
import com.misarel.gsp.android.AppTestBase;
import com.misarel.gsp.android.GspLocalStorage;
import com.misarel.gsp.android.notification.GspNotificationAgent;
import com.misarel.gsp.android.notification.gcm.GcmMessageProvider;
import com.misarel.gsp.android.notification.gcm.GspGcmListenerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationTest extends AppTestBase {

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Push data that pushInBackground test reads back: "body" must become the notification text
     * and "nid" must ride along in the content intent.
     */
    private static Map<String, String> push() {
        Map<String, String> data = new HashMap<String, String>();
        data.put("id", "7");
        data.put("nid", "abcde123_x");
        data.put("body", "Double coins this weekend");
        data.put("src", "ops");
        return data;
    }

    @Test
    public void localNotificationIsScheduledAndPosted() {
        launch();
        long now = System.currentTimeMillis();
        // Both calls share the id "3:1700000000", so the assertions below expect one alarm, 3600 s
        // ahead within a 5 s tolerance, carrying the second message.
        NotificationUtil.addLocalNotification(1800, "Energy is coming", "Energy", "3:1700000000", "energy", "2", "local");
        // the same id again replaces the alarm and its message
        NotificationUtil.addLocalNotification(3600, "Your energy is full", "Energy", "3:1700000000", "energy", "2", "local");
        assertEquals(1, alarms().getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getScheduledAlarms().get(0);
        // Trigger time is measured from the wall clock read just before scheduling, so the 5000 ms
        // slack only absorbs the time the two calls take.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - now - 3600 * 1000L) < 5000);
        alarms().fireAlarm(alarm);
        // Firing only queues work; idling the main looper lets the notification actually get
        // posted.
        ShadowLooper.idleMainLooper();

        Notification posted = notifications().get(0);
        assertEquals("Crazy Cell", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your energy is full", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        // The id "3:1700000000" is expected to be split at the colon: 3 becomes the int extra
        // typeId and 1700000000 the string extra timeStamp.
        assertEquals(3, opens.getIntExtra("typeId", 0));
        assertEquals("1700000000", opens.getStringExtra("timeStamp"));
    }

    @Test
    public void cancelledOrNotDelayedNotificationsAreNotScheduled() {
        launch();
        // A delay of 0 or a negative delay must not schedule anything, while 600 s below must.
        NotificationUtil.addLocalNotification(0, "now", "Energy", "4:1700000000", "energy", "2", "local");
        NotificationUtil.addLocalNotification(-5, "before", "Energy", "4:1700000000", "energy", "2", "local");
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        NotificationUtil.addLocalNotification(600, "later", "Energy", "5:1700000000", "energy", "2", "local");
        assertEquals(1, alarms().getScheduledAlarms().size());
        // Cancelling uses the same id string given when scheduling, and must leave no alarm
        // behind.
        NotificationUtil.cancelLocalNotification("5:1700000000");
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void pushInTheBackgroundIsShownAndCounted() throws Exception {
        GameHost.pushInBackground(push());
        Notification posted = notifications().get(0);
        assertEquals("Double coins this weekend", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("abcde123_x", shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("nid"));
        // The arrival must also be reported, which the test checks through the printed output.
        awaitPrinted("DC event msg_arrival from crazycell_googleplay");
    }

    @Test
    public void pushWhileTheAppIsInFrontIsDropped() throws Exception {
        // The only listed process is this package, marked foreground with a process state set by
        // reflection because the field is not writable through the public API.
        ActivityManager.RunningAppProcessInfo inFront = new ActivityManager.RunningAppProcessInfo(app().getPackageName(), 1, null);
        inFront.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        Field processState = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        processState.setAccessible(true);
        processState.setInt(inFront, 2);
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(inFront));
        // The listener service is built and called directly, so the drop must happen inside
        // onMessageReceived itself.
        Robolectric.buildService(GspGcmListenerService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("461028537213").setData(push()).build());
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void requestIdIsTakenFromTheMessageId() throws Exception {
        Method parse = GspNotificationAgent.class.getDeclaredMethod("parseRequestId", String.class);
        parse.setAccessible(true);
        // Expected results: the digits before the underscore after five leading characters give
        // 123; null, no digits, non-digits, and a digit run larger than an int can hold
        // (99999999999 exceeds 2147483647) all give 0.
        assertEquals(123, parse.invoke(null, "abcde123_x"));
        assertEquals(0, parse.invoke(null, (Object) null));
        assertEquals(0, parse.invoke(null, "abcde"));
        assertEquals(0, parse.invoke(null, "abcdeXYZ"));
        assertEquals(0, parse.invoke(null, "abcde99999999999"));
    }

    @Test
    public void newTokenIsStoredAndRegisteredForTheGameUser() throws Exception {
        // the token the app asked for at start arrives first
        ShadowLooper.idleMainLooper();
        // The token requested at start is expected to arrive as 32 characters once the main looper
        // has run.
        assertEquals(32, GspLocalStorage.getStringValueByKey(app(), GspLocalStorage.KEY.gcm_notification_token).length());
        // onNewToken must overwrite the stored token, checked on the next line.
        Robolectric.buildService(GcmMessageProvider.class).create().get().onNewToken("token-42");
        assertEquals("token-42", GspLocalStorage.getStringValueByKey(app(), GspLocalStorage.KEY.gcm_notification_token));
        launch();
        GspProxy.getInstance().changeGameUserId("900001", "1", "1", "S1", "r1", "Hero");
        // Registration happens only after a game user id is set, and must use the most recent
        // token.
        awaitPrinted("push registration: app 10086, user 900001, token token-42, sign ok");
    }
}
