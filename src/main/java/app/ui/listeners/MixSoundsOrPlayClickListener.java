/*
 * Handles two different clicks, chosen by kind. Kind 0 calls handleSoundClick on a PlayerFragment.
 * Any other kind drives PlayerService through SoundsFragment.sendAction, either toggling all
 * sounds or restarting playback from the view model's sound list. The fragment is fixed at
 * construction and cast only when the click arrives.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.model.Sound;
import kotlin.jvm.internal.Intrinsics;

import com.elnovo.gigihadid_wallpaper.service.PlayerService;
import com.elnovo.gigihadid_wallpaper.ui.player.PlayerFragment;
import com.elnovo.gigihadid_wallpaper.ui.sounds.SoundsFragment;

import java.util.List;

/**
 * Kind 0 expects a PlayerFragment and any other kind a SoundsFragment; a mismatched fragment
 * throws ClassCastException on click.
 */
public final class MixSoundsOrPlayClickListener implements View.OnClickListener {
  public final Fragment fragment;
  public final int kind;

  public MixSoundsOrPlayClickListener(Fragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // Only 0 is told apart; every other value, negative ones included, takes the default branch.
    switch (this.kind) {
      case 0:
        {
          PlayerFragment playerFragment = (PlayerFragment) this.fragment;
          Intrinsics.checkNotNullParameter(playerFragment, "this$0");
          playerFragment.handleSoundClick();
          return;
        }
      default:
        {
          SoundsFragment soundsFragment = (SoundsFragment) this.fragment;
          Intrinsics.checkNotNullParameter(soundsFragment, "this$0");
          // With the sounds launcher active the click toggles play or pause for all sounds.
          // Otherwise it stops everything and starts each sound from the view model.
          if (Intrinsics.areEqual(PlayerService.launcher, "SOUNDS_LAUNCHER")) {
            soundsFragment.sendAction("ACTION_PLAY_OR_PAUSE_ALL_SOUNDS", null);
          } else {
            // Stop is sent first so that afterwards only the listed sounds are started.
            soundsFragment.sendAction("ACTION_STOP_ALL_SOUNDS", null);
            Iterable sounds = (List) soundsFragment.viewModel().sounds.getValue();
            // A list with no value yet sends only the stop action.
            if (sounds != null) {
              for (Sound sound : (Iterable<Sound>) sounds) {
                // PlayerService answers ACTION_PLAY_SOUND for a sound that is not playing by
                // starting it at its stored volume.
                soundsFragment.sendAction("ACTION_PLAY_SOUND", sound);
              }
            }
          }
          return;
        }
    }
  }
}
