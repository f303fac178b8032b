/*
 * Schedules one repeating alarm that broadcasts to Receiver with the config's title and content,
 * and Receiver turns each broadcast into a notification. schedule and cancel build the
 * PendingIntent the same way, so cancel finds the alarm that schedule set. Only the application
 * context is kept, so the scheduler holds no activity.
 */
package com.elroren.common.schedulenotification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.elroren.common.data.NotificationConfig;
import com.elroren.note.iphone.inote.R;

import java.util.Calendar;

/**
 * The reminder of the config's notification_config: first at its hour and minute, then every
 * interval_in_hour hours (daily when that is not set).
 */
public class NotificationScheduler {
    private static final String CHANNEL = "reminder";
    private final Context context;

    public NotificationScheduler(Context context) {
        this.context = context.getApplicationContext();
    }

    public void schedule(NotificationConfig config) {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.HOUR_OF_DAY, config.getHour());
        first.set(Calendar.MINUTE, config.getMinute());
        first.set(Calendar.SECOND, 0);
        // If today's time is now or already past, the first alarm moves to tomorrow. For example,
        // with hour 9, minute 0 and the clock at 10:15, it first fires tomorrow at 9:00.
        if (first.getTimeInMillis() <= System.currentTimeMillis()) first.add(Calendar.DAY_OF_MONTH, 1);
        // A zero or negative interval becomes 24 hours. With 6, the repeat is 6 * INTERVAL_HOUR,
        // which is 21,600,000 ms. The product is a long because INTERVAL_HOUR is a long.
        int hours = config.getIntervalInHour() > 0 ? config.getIntervalInHour() : 24;
        Intent intent = new Intent(context, Receiver.class)
                .putExtra("title", config.getTitle())
                .putExtra("content", config.getContent());
        // RTC alarms do not wake the device; they go off once it wakes.
        alarms().setRepeating(AlarmManager.RTC, first.getTimeInMillis(), hours * AlarmManager.INTERVAL_HOUR, pending(intent));
    }

    public void cancel() {
        alarms().cancel(pending(new Intent(context, Receiver.class)));
    }

    private AlarmManager alarms() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private PendingIntent pending(Intent intent) {
        // The PendingIntent is identified by request code 0 and the Receiver component, and extras
        // do not count in that match. So cancel's bare intent finds the scheduled one.
        // FLAG_UPDATE_CURRENT makes a new schedule replace the stored title and content.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Shows the reminder; a tap opens the app. */
    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.getSystemService(NotificationManager.class).createNotificationChannel(
                        new NotificationChannel(CHANNEL, context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
            }
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL)
                    .setSmallIcon(android.R.drawable.ic_popup_reminder)
                    .setContentTitle(intent.getStringExtra("title"))
                    .setContentText(intent.getStringExtra("content"))
                    .setAutoCancel(true);
            if (launch != null) {
                notification.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
            }
            NotificationManagerCompat.from(context).notify(1, notification.build());
        }
    }
}
