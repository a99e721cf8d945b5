/*
 * Checks the daily reminder through Robolectric's AlarmManager and NotificationManager shadows.
 * assertReminderScheduled is the shared check: exactly one alarm, repeating once a day, with its
 * next trigger in the future. That alarm must fire a PendingIntent aimed at
 * ReminderNotifierReceiver. The tests reach that state three ways: from the receiver itself after
 * it posts a notification, from BootReceiver, and from MainActivity's create.
 */
package com.video.music.slideshowmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.video.music.slideshowmaker.screen.activities.MainActivity;
import com.video.music.slideshowmaker.service.BootReceiver;
import com.video.music.slideshowmaker.service.ReminderNotifierReceiver;
import com.video.slideshowmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

/** Daily reminder: posted by its receiver, scheduled at home start, after each reminder and on boot. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each test method, so each test reads this shadow
     * against a freshly reset environment.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));

    private void assertReminderScheduled() {
        // Exactly one alarm is required, so scheduling twice must replace the alarm rather than
        // add a second.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        // getSavedIntent returns the intent wrapped inside the alarm's PendingIntent.
        Intent target = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ReminderNotifierReceiver.class.getName(), target.getComponent().getClassName());
    }

    @Test
    public void receiverPostsNotificationAndReschedules() {
        new ReminderNotifierReceiver().onReceive(app, new Intent());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE))
                .getNotification(1234);
        assertNotNull(notification);
        assertEquals("1234", notification.getChannelId());
        // The receiver's literal small icon id names the app's notification drawable.
        assertNotNull(app.getDrawable(notification.getSmallIcon().getResId()));
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.reminder_text), notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification's full-screen intent is expected to open MainActivity.
        Intent open = shadowOf(notification.fullScreenIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertReminderScheduled();
    }

    @Test
    public void onlyBootCompletedSchedules() {
        List<ResolveInfo> receivers = app.getPackageManager()
                .queryBroadcastReceivers(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()), 0);
        // The manifest must register BootReceiver for BOOT_COMPLETED. get(0) fails if no receiver
        // matches.
        assertEquals(BootReceiver.class.getName(), receivers.get(0).activityInfo.name);
        // Any action other than BOOT_COMPLETED is ignored, so no alarm is set.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_TIME_CHANGED));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertReminderScheduled();
        // Scheduling again replaces the alarm.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertReminderScheduled();
    }

    @Test
    public void homeStartSchedules() {
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // create() runs only onCreate, and that is already enough for the home screen to schedule
        // the reminder.
        Robolectric.buildActivity(MainActivity.class).create();
        assertReminderScheduled();
    }
}
