package com.renvolia.framework.location;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

/**
 * Utility class for creating notifications
 */
public final class NotificationBuilders {
    /**
     * Creates a new notification builder for the specified channelId.
     *
     * @param context   context
     * @param channelId id of the notification channel
     * @return notification builder
     */
    @NonNull
    @TargetApi(Build.VERSION_CODES.O)
    public static Notification.Builder newNotificationBuilder(@NonNull Context context,
                                                              @NonNull String channelId) {
        // The Notification.Builder constructor that takes a channel id exists only from API 26.
        // Callers on older versions must check Build.VERSION.SDK_INT before calling this.
        return new Notification.Builder(context, channelId);
    }
}
