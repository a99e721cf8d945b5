package setup;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.video.music.slideshowmaker.service.ReminderNotifierReceiver;

import java.util.Calendar;

/**
 * Schedules the daily reminder. Called at app start, after each reminder and on boot; the same
 * PendingIntent each time, so the new alarm replaces any earlier one.
 */
public final class AdsInitializer {
    /** Hour of the day (24 h) when the reminder fires. */
    public static final int REMINDER_HOUR = 20;

    private AdsInitializer() {
    }

    public static void initialize(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, ReminderNotifierReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The next REMINDER_HOUR:00 still to come, today or tomorrow.
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, REMINDER_HOUR);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Inexact repeating alarms need no alarm permission.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
