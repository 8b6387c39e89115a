/*
 * Puts the observed mix's title into the notification's RemoteViews and reposts notification 1. A
 * non-null mix supplies its title field. A null mix makes the title the app's playing string
 * resource, read through the service's application context. Both branches then list the active
 * notification ids. They build from the builder and post only when id 1 is present, so the title
 * is never posted to a notification that is no longer shown. The views, manager, builder and
 * service are all fixed at construction.
 */
package app.notification.observers;

import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

import androidx.lifecycle.Observer;

import app.model.Mix;

import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.service.PlayerService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import notification.NotificationBuilder;

/**
 * Observer that updates the title of the notification with the mix's title, or with the
 * default "playing" text when there is no mix.
 */
public final class TitleNotificationObserver implements Observer<Mix> {

    public final RemoteViews remoteViews;
    public final NotificationManager notificationManager;
    public final NotificationBuilder notificationBuilder;
    public final PlayerService service;

    public TitleNotificationObserver(
            RemoteViews notificationView,
            final NotificationManager notificationManager,
            final NotificationBuilder builder,
            final PlayerService service
    ) {

        this.remoteViews = notificationView;
        this.notificationManager = notificationManager;
        this.notificationBuilder = builder;
        this.service = service;

    }

    @Override
    public void onChanged(Mix mix) {
        // A null mix means there is no mix, and the title falls back to the "playing" string.
        if(mix != null) {
            // The title field is set exactly as it is, with no fallback of its own; only a null
            // mix selects the playing text.
            remoteViews.setTextViewText(R.id.notification_title_tv, mix.title);

            // Same check as in the null branch: the edit is pushed to the screen only if
            // notification 1 is still active.
            final List<Integer> notificationIds = Arrays.stream(notificationManager.getActiveNotifications())
                    .map(StatusBarNotification::getId)
                    .collect(Collectors.toList());

            if(notificationIds.contains(1)) {
                notificationManager.notify(1, notificationBuilder.build());
            }

        } else {

                // Read from the application's resources, so it follows the device's current
                // language.
                String text = service.getApplicationContext().getResources().getString(R.string.playing);
                remoteViews.setTextViewText(R.id.notification_title_tv, text);
                final List<Integer> notificationIds = Arrays.stream(notificationManager.getActiveNotifications())
                        .map(StatusBarNotification::getId)
                        .collect(Collectors.toList());

                // Reusing id 1 replaces the shown notification rather than posting another.
                if(notificationIds.contains(1)) {
                    notificationManager.notify(1, notificationBuilder.build());
                }
        }
    }
}
