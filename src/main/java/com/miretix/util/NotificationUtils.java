package com.miretix.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * The app's notifications: one notification whose content is a layout of the app (e.g. the
 * download of an update).
 */
public class NotificationUtils {
    private final Context context;
    private final NotificationManager manager;
    private RemoteViews contentView;
    private NotificationCompat.Builder builder;

    public NotificationUtils(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * A notification showing that layout.
     */
    public NotificationUtils(Context context, int layoutId) {
        this(context);
        contentView = new RemoteViews(context.getPackageName(), layoutId);
    }

    /**
     * Prepares the notification on the channel of that id: with or without sound and vibration.
     */
    public void setBuilder(boolean sound, boolean vibrate, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW);
            if (!sound) {
                channel.setSound(null, null);
            }
            channel.enableVibration(vibrate);
            manager.createNotificationChannel(channel);
        }
        builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        if (contentView != null) {
            builder.setCustomContentView(contentView);
        }
        if (!sound && !vibrate) {
            builder.setDefaults(0);
        }
    }

    /**
     * Removes the notification with that id.
     */
    public void cancel(int id) {
        manager.cancel(id);
    }
}
