/*
 * BroadcastReceiver fired by alarms that NotificationUtil schedules. It reads the title, body, id
 * and labels from the intent extras and parses the data URI as "typeId:timeStamp". It then builds
 * a notification whose tap opens MainActivity, with those values added as extras when present, and
 * posts it with the given id.
 */
package com.galvodex.crazycell.apns;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.galvodex.crazycell.android.MainActivity;
import com.misarel.cellwar.googleplay.game.R;
import com.misarel.gsp.android.GspMetaHive;

import java.util.HashMap;
import java.util.Map;

public class AlarmManagerReceiver extends BroadcastReceiver
{
    public static final String TAG = AlarmManagerReceiver.class.getSimpleName();
    public static final String TITLE_KEY = "title_key";
    public static final String BODY_KEY = "body_key";
    public static final String ID_KEY = "id_key";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // get params
        String title = intent.getStringExtra(TITLE_KEY);
        String body = intent.getStringExtra(BODY_KEY);
        String notiType = intent.getStringExtra("notiType");
        String labelIdx = intent.getStringExtra("labelIdx");
        String notiSrc = intent.getStringExtra("notiSrc");

        // Defaults to 0 when the extra is missing; the same id becomes the PendingIntent request
        // code and the notification id.
        int id = intent.getIntExtra(ID_KEY, 0);

        int typeId = 0;
        String timeStamp = null;
        Uri uri = intent.getData();
        if (uri != null)
        {
            // data has the form "typeId:timeStamp"
            String str = uri.toString();
            // Example: "7:1234" gives typeId 7 and timeStamp "1234". With no colon, typeId is
            // still parsed before substr[1] throws, leaving timeStamp null; a non-numeric prefix
            // leaves both at their defaults.
            String[] substr = str.split(":");
            try
            {
                typeId = Integer.parseInt(substr[0]);
                timeStamp = substr[1];
                Map map = new HashMap<>();
                map.put("notiType", notiType);
                map.put("labelIdx", labelIdx);
                map.put("notiSrc", notiSrc);
                GspMetaHive.getInstance().getGameUserId();
                Log.i(TAG,"MainActivity=onResume=sendReceiveNotiInfo==" + "typeId:" + typeId + "------" + "timeStamp:" + timeStamp);
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        }


        Intent activityIntent = new Intent(context, MainActivity.class);
        // Extras are added only if parsing produced something, meaning typeId is non-zero or
        // timeStamp is set.
        if(!(typeId==0 && timeStamp==null)) {
            activityIntent.putExtra("notiFlag", true);
            activityIntent.putExtra("typeId", typeId);
            activityIntent.putExtra("timeStamp", timeStamp);
            activityIntent.putExtra("notiType", notiType);
            activityIntent.putExtra("labelIdx", labelIdx);
            activityIntent.putExtra("notiSrc", notiSrc);
        }

        // Using the notification id as request code keeps each notification's PendingIntent
        // separate; FLAG_UPDATE_CURRENT refreshes the extras when an id repeats.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder builder;

        builder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());


        // get NotificationManager
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification;
        // build() is available from API 16; older devices use the deprecated getNotification().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {

            notification = builder.build();

        } else
        {
            notification = builder.getNotification();
        }

        // Replaces any defaults with sound only, so no vibration or light defaults are applied.
        notification.defaults = Notification.DEFAULT_SOUND;

        // post notification
        manager.notify(id, notification);
    }
}
