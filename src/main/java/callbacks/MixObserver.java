package callbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.elnovo.gigihadid_wallpaper.service.PlayerService;
import com.elnovo.gigihadid_wallpaper.ui.sounds.custom_mix_dialog.CustomMixDialog;

import app.sounds.SoundEvent;

/**
 * Kind 2: a volume changed in the custom-mix sheet goes to the bound player service.
 */
public final class MixObserver implements Observer<SoundEvent> {
    public final Fragment fragment;
    public final int kind;

    public MixObserver(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(SoundEvent event) {
        PlayerService service = ((CustomMixDialog) fragment).getPlayerService();
        // Until the service is connected there is nothing to tell.
        if (service != null && event != null) {
            service.setVolume(event.sound);
        }
    }
}
