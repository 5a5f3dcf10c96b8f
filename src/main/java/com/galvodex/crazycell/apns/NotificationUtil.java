/*
 * Schedules and cancels local notifications through AlarmManager. Each alarm is a broadcast
 * PendingIntent to AlarmManagerReceiver, keyed by a data URI made from notifyId, that carries the
 * text and labels as extras. The alarms use kMainActivity as their Context, so it must be set
 * before either method is called.
 */
package com.galvodex.crazycell.apns;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.galvodex.crazycell.android.MainActivity;
import com.misarel.cellwar.googleplay.game.R;

public class NotificationUtil
{
    static final String LOG_TAG = NotificationUtil.class.getName();

    /**
     * Assigned in MainActivity.onCreate; both methods throw NullPointerException while it is null.
     */
    public static MainActivity kMainActivity;

    /**
     * Incremented per scheduled alarm, so the first notification gets id 1; it restarts at 0 with
     * each process.
     */
    public static int notifyIdCounter = 0;

    public static String kSerializableKey = "com.misarel.hellolua.MainActivity.NotificationMsg";

    public static void cancelLocalNotification(String notifyId)
    {
        Log.d(LOG_TAG, "cancelLocalNotification " + notifyId);

        // The intent must match the scheduled one in component and data (extras are ignored), so
        // the same notifyId string locates the alarm to cancel.
        Intent intent = new Intent(kMainActivity, AlarmManagerReceiver.class);

        intent.setData(Uri.parse(notifyId));
        AlarmManager alarmManager = (AlarmManager) kMainActivity.getSystemService(Context.ALARM_SERVICE);

        PendingIntent sender = PendingIntent.getBroadcast(kMainActivity, 0, intent, 0);

        try
        {
            alarmManager.cancel(sender);
        } catch (Exception e)
        {

            Log.e("NotificationUtil", "Alarm can not cancel. " + e.toString());
        }

    }

    public static void addLocalNotification(int msgAfterXsec, String msg, String title, String notifyId,String notiType,String labelIdx,String notiSrc)
    {
        Log.d(LOG_TAG, "addLocalNotification " + notifyId);

        // A zero or negative delay schedules nothing.
        if (msgAfterXsec <= 0) return;

        // Example: 90 seconds becomes now + 90000 ms. The long multiplier keeps large second
        // counts from overflowing int arithmetic.
        long triggerAtTime = System.currentTimeMillis() + msgAfterXsec * 1000L;

        int id = ++notifyIdCounter;

        //  this is register to  AlarmManager, it will notify by this intent
        // 采用的都是Alarm机制， 到时间就开始广播
        Intent intent = new Intent(kMainActivity, AlarmManagerReceiver.class);
        // The notification title always comes from the app_name string resource.
        String titleStr = kMainActivity.getResources().getString(R.string.app_name);
        intent.putExtra(AlarmManagerReceiver.TITLE_KEY, titleStr);
        intent.putExtra(AlarmManagerReceiver.BODY_KEY, msg);
        intent.putExtra(AlarmManagerReceiver.ID_KEY, id);
        intent.putExtra("notiType",notiType);
        intent.putExtra("labelIdx",labelIdx);
        intent.putExtra("notiSrc",notiSrc);

        // Alarms are told apart by this data URI; reusing a notifyId yields the same
        // PendingIntent with the new extras, so set() replaces the earlier alarm.
        intent.setData(Uri.parse(notifyId));

        AlarmManager alarmManager = (AlarmManager) kMainActivity.getSystemService(Context.ALARM_SERVICE);
        PendingIntent operation = PendingIntent.getBroadcast(kMainActivity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC does not wake a sleeping device; the alarm fires at the next wake-up after
        // triggerAtTime.
        alarmManager.set(AlarmManager.RTC, triggerAtTime, operation);
    }

    public NotificationUtil()
    {

    }
}
