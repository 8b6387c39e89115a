/*
 * Reposts notification 1 with a fresh content intent whenever the observed string changes,
 * ignoring the string itself. The manager, builder and service are set once at construction and
 * reused on every change. Each change lists the ids of the active notifications. Only when id 1 is
 * among them does it set the service's new content intent on the builder, then build and post. If
 * notification 1 is not showing, nothing is posted, so a dismissed notification is not brought
 * back.
 */
package app.notification.observers;

import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;

import androidx.lifecycle.Observer;

import com.elnovo.gigihadid_wallpaper.service.PlayerService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import notification.NotificationBuilder;

/**
 * Observer that refreshes the builder's content intent and posts the notification again
 * when the observed value changes, as long as the notification is still shown.
 */
public final class NotificationRefreshObserver implements Observer<String> {
    public final PlayerService service;
    public final NotificationManager notificationManager;
    public final NotificationBuilder notificationBuilder;

    public NotificationRefreshObserver(
            final NotificationManager notificationManager,
            final NotificationBuilder notificationBuilder,
            final PlayerService service
    ) {
        this.notificationManager = notificationManager;
        this.notificationBuilder = notificationBuilder;
        this.service = service;
    }

    @Override
    public void onChanged(final String _ignored) {

        // Maps each active notification to its id; with none active the list is empty, so the
        // check below fails and the call does nothing.
        final List<Integer> notificationIds = Arrays.stream(notificationManager.getActiveNotifications())
                .map(StatusBarNotification::getId)
                .collect(Collectors.toList());

        if(notificationIds.contains(1)) {
            // The intent is assigned before build() is called, so the notification built next is
            // made after the new intent is in place.
            notificationBuilder.contentIntent = service.createContentIntent();
            // Posting with the same id 1 replaces the notification already shown instead of adding
            // a second one.
            notificationManager.notify(1, notificationBuilder.build());
        }
    }
}
