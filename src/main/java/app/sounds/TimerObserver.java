/*
 * Watches the timer's running flag for the sounds screen and switches the timer label between live
 * countdown updates and its idle text.
 */
package app.sounds;

import androidx.lifecycle.Observer;

import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.service.TimerService;
import com.elnovo.gigihadid_wallpaper.ui.sounds.SoundsFragment;

import databinding.SoundsFragmentBinding;
import timer.TimerProgressObserver;

public final class TimerObserver implements Observer {
    public final SoundsFragment fragment;

    public TimerObserver(SoundsFragment soundsFragment) {
        this.fragment = soundsFragment;
    }

    @Override
    public final void onChanged(Object object) {
        SoundsFragment soundsFragment = this.fragment;
        // The emitted value must be a Boolean; a null value makes the check below throw rather
        // than being read as false.
        Boolean isRunning = (Boolean)object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soundsFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isRunning, "it");
        // Each true value passes a new TimerProgressObserver to TimerService.timeLeft, bound to
        // the fragment's view lifecycle.
        if (isRunning.booleanValue()) {
            TimerProgressObserver timerProgressObserver = new TimerProgressObserver(soundsFragment);
            // Tying the observer to the view lifecycle means LiveData drops it once the fragment's
            // view is destroyed.
            TimerService.timeLeft.observe(soundsFragment.getViewLifecycleOwner(), timerProgressObserver);
        } else {
            // When the timer stops, the label goes back to the plain timer string.
            SoundsFragmentBinding binding = soundsFragment.binding;
            // If the binding is already null, for example after the view is gone, this throws
            // instead of skipping the reset.
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
            binding.timerText.setText(soundsFragment.getString(R.string.timer));
        }
    }
}
