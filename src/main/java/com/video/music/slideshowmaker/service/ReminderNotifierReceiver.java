/*
 * Posts a high-priority reminder notification each time this receiver gets a broadcast, then
 * initializes ads. On API 26 and up it first creates the notification channel "1234". The
 * notification shows a custom RemoteViews layout and a full-screen intent that opens MainActivity.
 * A button in that layout opens MainActivity with the action "write_diary". It is posted under id
 * 1234, so a new reminder replaces one that is still showing.
 */
package com.video.music.slideshowmaker.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.video.music.slideshowmaker.screen.activities.MainActivity;
import com.video.slideshowmaker.R;

import java.util.HashMap;

import prefs.DateFormats;

import setup.AdsInitializer;

public class ReminderNotifierReceiver extends BroadcastReceiver {

    /**
     * Gets the formatted current time under the key "Current" on each broadcast; the value
     * overwrites the previous one.
     */
    public HashMap<String, String> extras = new HashMap<>();

    @Override
    public final void onReceive(Context context, Intent intent) {
        extras.put("Current", DateFormats.formatter.format(System.currentTimeMillis()));
        Log.e("ReminderNotifierReceive", "onReceive: ");

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent homeIntent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TOP reuses an
        // existing MainActivity by finishing the activities above it.
        homeIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Uses the same request code 12 as the diary intent below. Because the two Intents differ
        // in action, they are still two separate PendingIntents rather than one overwriting the
        // other.
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, 12,
                homeIntent, PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not make a second channel, so this
            // can run on every broadcast. The id must match the one given to the builder.
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(1234), "Notification", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableLights(true);
            notificationChannel.setShowBadge(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }


        // One custom view serves as the content view; its button is wired further down.
        RemoteViews expandedRemoteView = new RemoteViews(context.getPackageName(), R.layout.notification_custom_view);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, String.valueOf(1234))
                .setCustomContentView(expandedRemoteView)
                .setFullScreenIntent(fullScreenPendingIntent, true)
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(context.getResources().getString(R.string.reminder_text));

        // Public visibility shows the full content on the lock screen.
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        Intent diaryIntent = new Intent(context, MainActivity.class);
        diaryIntent.setAction("write_diary");
        diaryIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent writeDiaryIntent = PendingIntent.getActivity(context, 12, diaryIntent, PendingIntent.FLAG_IMMUTABLE);

        // Tapping the button in the custom layout fires the "write_diary" intent rather than the
        // full-screen one.
        expandedRemoteView.setOnClickPendingIntent(R.id.btn_drink_notifier, writeDiaryIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(String.valueOf(1234));
        }

        // The fixed id 1234 means each broadcast replaces the notification instead of stacking a
        // new one.
        if (notificationManager != null)
            notificationManager.notify(1234, builder.build());

        AdsInitializer.initialize(context);
    }

}
