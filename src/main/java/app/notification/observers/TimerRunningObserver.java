/*
 * Reacts to a boolean timer state for PlayerService. A true value starts observing
 * TimerService.timeLeft with the service as lifecycle owner and hands the notification views,
 * manager and builder to the new observer. A false value signals expiry unless the service is
 * paused. Time observers added this way are removed automatically once the service's lifecycle is
 * destroyed.
 */
package app.notification.observers;

import android.app.NotificationManager;
import android.widget.RemoteViews;

import androidx.lifecycle.Observer;

import com.elnovo.gigihadid_wallpaper.service.PlayerService;
import com.elnovo.gigihadid_wallpaper.service.TimerService;

import notification.NotificationBuilder;

/**
 * Observer of the timer state: while the timer is active, the notification follows its time;
 * otherwise, unless the service is paused, the timer expiry is signalled.
 */
public final class TimerRunningObserver implements Observer<Boolean> {

    /**
     * The service is the lifecycle owner of the time observers and the source of the paused flag.
     */
    public final PlayerService service;
    public final RemoteViews remoteViews;
    public final NotificationManager notificationManager;
    public final NotificationBuilder notificationBuilder;

    public TimerRunningObserver(
            final PlayerService service,
            final RemoteViews notificationView,
            final NotificationManager notificationManager,
            final NotificationBuilder notificationBuilder
    ) {

        this.service = service;
        this.remoteViews = notificationView;
        this.notificationManager = notificationManager;
        this.notificationBuilder = notificationBuilder;

    }

    @Override
    public void onChanged(final Boolean running) {

        // running must not be null, since unboxing a null Boolean throws.
        if(running) {
            // Each true value creates a new TimeNotificationObserver sharing this observer's
            // views, manager and builder.
            TimerService.timeLeft.observe(service, new TimeNotificationObserver(remoteViews, service, notificationManager, notificationBuilder));
        } else {
            // A false value while the service is paused is not treated as the timer expiring.
            if(!service.paused) {
                // LiveData notifies observers on every setValue, so each unpaused false value
                // signals expiry again even when timerExpired already holds true. Like observe
                // above, this must run on the main thread.
                PlayerService.timerExpired.setValue(true);
            }
        }
    }
}
