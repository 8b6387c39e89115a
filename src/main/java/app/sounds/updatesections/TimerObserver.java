package app.sounds.updatesections;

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
        Boolean isRunning = (Boolean)object;
        s3.i.f(soundsFragment, "this$0");
        s3.i.e(isRunning, "it");
        // Each true value passes a new TimerProgressObserver to TimerService.timerProgress.f,
        // bound to soundsFragment.z().
        if (isRunning.booleanValue()) {
            TimerProgressObserver timerProgressObserver = new TimerProgressObserver(soundsFragment);
            TimerService.timerProgress.f(soundsFragment.z(), timerProgressObserver);
        } else {
            // When the timer stops, the label goes back to the plain timer string.
            SoundsFragmentBinding binding = soundsFragment.binding;
            s3.i.d(binding);
            binding.timerText.setText(soundsFragment.y(R.string.timer));
        }
    }
}
