/*
 * Copies each observed time into the notification's RemoteViews and reposts notification 1. On
 * each change it compares the time with TimeValue.of(0) to decide whether the time text view is
 * shown. It then formats hour, minute and second with the app's time_format string, read through
 * the service's application context, and sets that text. Only if id 1 is among the active
 * notifications does it build from the builder and post again. The view edits happen on every
 * change, even when nothing is posted.
 */
package app.notification.observers;

import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.RemoteViews;

import androidx.lifecycle.Observer;

import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.service.PlayerService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import notification.NotificationBuilder;

import time.TimeValue;

/**
 * Observer that updates the time displayed on the notification, hiding it once the time
 * is no longer above zero, and posts the notification again if it is still shown.
 */
public final class TimeNotificationObserver implements Observer<TimeValue> {

    public final RemoteViews remoteViews;
    public final PlayerService service;
    public final NotificationManager notificationManager;
    public final NotificationBuilder notificationBuilder;

    public TimeNotificationObserver(RemoteViews notificationView,
                                    PlayerService service,
                                    final NotificationManager notificationManager,
                                    final NotificationBuilder builder
    ) {
        this.remoteViews = notificationView;
        this.service = service;
        this.notificationManager = notificationManager;
        this.notificationBuilder = builder;

    }

    @Override
    public void onChanged(TimeValue time) {

        // Only a time strictly greater than zero shows the view; zero, and anything that compares
        // below it, gives GONE, so a finished timer shows no time.
        if(time.compareTo(TimeValue.of(0)) > 0) {
            remoteViews.setViewVisibility(R.id.notification_time_tv, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.notification_time_tv, View.GONE);
        }

        // The text is formatted and set even when the view is hidden; a zero time, for example,
        // fills the format with hour 0, minute 0 and second 0.
        String timeText = service.getApplicationContext().getString(
                R.string.time_format,
                time.hour,
                time.minute,
                time.second
        );

        remoteViews.setTextViewText(R.id.notification_time_tv, timeText);

        // The visibility and text changes reach the screen only through a repost, and that happens
        // only while notification 1 is active.
        final List<Integer> notificationIds = Arrays.stream(notificationManager.getActiveNotifications())
                .map(StatusBarNotification::getId)
                .collect(Collectors.toList());

        if(notificationIds.contains(1)) {
            // Reusing id 1 replaces the shown notification with one built after the edits above.
            notificationManager.notify(1, notificationBuilder.build());
        }
    }
}
