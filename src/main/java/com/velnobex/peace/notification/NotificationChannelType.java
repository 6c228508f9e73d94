/*
 * Describes each notification channel the app uses: a channel id, a string resource for its
 * display name, a NotificationManager importance level, a fixed notification id and a vibrate
 * flag. The constructor sets every field once, and the getters only read them.
 */
package com.velnobex.peace.notification;

import android.app.NotificationManager;
import android.support.annotation.StringRes;

import com.velnobex.peace.R;

public enum NotificationChannelType {
    /**
     * DEFAULT is the channel whose id MyFcmListenerService passes to NotificationCompat.Builder
     * when it posts push notifications.
     */
    DEFAULT("com.velnobex.peace.notification.default", R.string.default_notification_channel_name, NotificationManager.IMPORTANCE_DEFAULT, 0, true),
    /**
     * BEACON_DETECT uses the minimum importance and no vibration, unlike DEFAULT.
     */
    BEACON_DETECT("beacon_detect", R.string.notification_channel_name_beacon_detect, NotificationManager.IMPORTANCE_MIN, 1, false);

    private final String id;
    private final int nameId;
    private final int importance;
    /**
     * Each constant has a different value here (0 and 1). MyFcmListenerService posts with an id
     * from NotificationUtil instead of this value.
     */
    private final int fixedNotificationId;
    private final boolean shouldVibrate;

    public String getId() {
        return id;
    }

    public int getNameId() {
        return nameId;
    }

    public int getImportance() {
        return importance;
    }

    public int getFixedNotificationId() {
        return fixedNotificationId;
    }

    public boolean getShouldVibrate() {
        return shouldVibrate;
    }

    NotificationChannelType(String id,
                            @StringRes int nameId,
                            int importance,
                            int notificationId,
                            boolean shouldVibrate) {
        this.id = id;
        this.nameId = nameId;
        this.importance = importance;
        this.fixedNotificationId = notificationId;
        this.shouldVibrate = shouldVibrate;
    }
}
