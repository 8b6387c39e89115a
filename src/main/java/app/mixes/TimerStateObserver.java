/*
 * Observer of the timer's running flag for the mixes screen. While the flag is true it starts
 * following TimerService.timeLeft. When the flag is false it resets the timer label to the plain
 * timer string.
 */
package app.mixes;

import androidx.lifecycle.Observer;

import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.service.TimerService;
import com.elnovo.gigihadid_wallpaper.ui.mixes.MixesFragment;

import app.binding.MixesBinding;

public final class TimerStateObserver
        implements Observer {

    public final MixesFragment fragment;

    public TimerStateObserver(
        MixesFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onChanged(Object obj) {
        Boolean running = (Boolean) obj;
        // A null value throws on unboxing. Each true value registers another type 0
        // TimeLeftOrSectionsObserver on timeLeft.
        if (running) {
            // Observing with getViewLifecycleOwner ties the new observer to the fragment's view,
            // so it is removed when that view is destroyed.
            TimerService.timeLeft.observe(this.fragment.getViewLifecycleOwner(),
                    new TimeLeftOrSectionsObserver(this.fragment, 0));
        } else {
            MixesBinding binding = this.fragment.binding;
            binding.timerLabel.setText(this.fragment.getString(R.string.timer));
        }
    }
}
