/*
 * Observes a Boolean playable flag and updates the sounds fragment's play button, but only while
 * the player service's launcher field equals the sounds launcher marker. A true value makes the
 * button clickable. A false value makes it unclickable and switches it to the pause icon.
 */
package app.sounds;

import androidx.lifecycle.Observer;

import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.service.PlayerService;
import com.elnovo.gigihadid_wallpaper.ui.sounds.SoundsFragment;

import databinding.SoundsFragmentBinding;

public final class PlayableObserver implements Observer {
    public final SoundsFragment fragment;

    public PlayableObserver(SoundsFragment soundsFragment) {
        this.fragment = soundsFragment;
    }

    @Override
    public final void onChanged(Object object) {
        SoundsFragment soundsFragment = this.fragment;
        Boolean isPlayable = (Boolean)object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soundsFragment, "this$0");
        // When any other launcher is recorded, the change is ignored and the button keeps whatever
        // state it already had.
        if (kotlin.jvm.internal.Intrinsics.areEqual(PlayerService.launcher, "SOUNDS_LAUNCHER")) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isPlayable, "isPlayable");
            if (isPlayable.booleanValue()) {
                SoundsFragmentBinding binding = soundsFragment.binding;
                // This throws if the fragment's binding is null, so the observer may only receive
                // values while the fragment's view binding exists.
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.playButton.setClickable(true);
            } else {
                SoundsFragmentBinding binding = soundsFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.playButton.setClickable(false);
                binding = soundsFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.playButton.setImageResource(R.drawable.ic_46_pause);
                binding = soundsFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                // The drawable id is stored as the tag because an image view offers no getter for
                // its current resource id.
                binding.playButton.setTag(Integer.valueOf(R.drawable.ic_46_pause));
            }
        }
    }
}
