package com.velnobex.peace.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.velnobex.peace.notification.NotificationChannelType;

/**
 * Notification channels and push notification ids.
 */
public class NotificationUtil {

    /**
     * Creates one channel per NotificationChannelType; before Android O there are no channels.
     */
    public static void initNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (NotificationChannelType type : NotificationChannelType.values()) {
            NotificationChannel channel = new NotificationChannel(type.getId(), context.getString(type.getNameId()), type.getImportance());
            channel.enableVibration(type.getShouldVibrate());
            nm.createNotificationChannel(channel);
        }
    }

    /**
     * A new id for each push, kept in the preferences; it starts above the channels' fixed ids, so
     * a push never replaces the beacon notification.
     */
    public static int getNotificationId(Context context) {
        WrapperShared shared = new WrapperShared(context);
        int id = Math.max(shared.getInt(WrapperShared.KEY_NOTIFICATION_ID, 0) + 1, 2);
        shared.saveInt(WrapperShared.KEY_NOTIFICATION_ID, id);
        return id;
    }
}
