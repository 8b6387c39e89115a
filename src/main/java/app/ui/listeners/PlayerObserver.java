/*
 * Reacts to LiveData changes in one of two ways, chosen by kind. With kind 0 the target is a
 * PlayerFragment and each value is a list of sounds. On the first value only, it sends service
 * actions for every sound. On every value, it redraws up to five sound slots and the sound
 * counter. Any other kind has a SoundsViewModel target and receives a set of sounds. It copies
 * that set into the model's list, but only while the sounds launcher is active.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.model.Sound;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.PlayerFragmentBinding;
import app.databinding.SoundSlotBinding;
import app.sounds.SoundsViewModel;

import com.elnovo.gigihadid_wallpaper.service.PlayerService;
import com.elnovo.gigihadid_wallpaper.ui.player.PlayerFragment;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class PlayerObserver implements Observer {
    public final int kind;
    public final Object target;

    public PlayerObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object item) {
        switch (this.kind) {
            case 0:
                {
                    PlayerFragment playerFragment = (PlayerFragment) this.target;
                    List list = (List) item;
                    Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                    // The flag is cleared first, so the actions below are sent only for the first
                    // list this fragment receives.
                    if (playerFragment.firstLoad) {
                        playerFragment.firstLoad = false;
                        Intrinsics.checkNotNullExpressionValue(list, "sounds");
                        // The stop goes out before the per-sound toggles, so each toggle acts on
                        // the state the stop left behind.
                        playerFragment.sendAction("ACTION_STOP_ALL_SOUNDS", null);
                        // A null isPlaying value counts as not playing.
                        if (Intrinsics.areEqual(PlayerService.isPlaying.getValue(), Boolean.TRUE)) {
                            playerFragment.sendAction("ACTION_PLAY_OR_PAUSE_ALL_SOUNDS", null);
                        }
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            playerFragment.sendAction("ACTION_PLAY_OR_STOP_SOUND", (Sound) iterator.next());
                        }
                    }
                    Intrinsics.checkNotNullExpressionValue(list, "sounds");
                    // Every slot is hidden first, so slots from a longer earlier list do not stay
                    // visible. For example, going from 4 sounds to 2 hides slots 2 and 3.
                    Iterator<SoundSlotBinding> slots = playerFragment.soundSlots().iterator();
                    while (slots.hasNext()) {
                        slots.next().container.setVisibility(View.GONE);
                    }
                    PlayerFragmentBinding binding = playerFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The counter shows the full count, while the slots show at most five. With 7
                    // sounds it reads "7" and slots 0 to 4 are visible.
                    binding.soundsCounter.countText.setText(String.valueOf(list.size()));
                    // only the first five sounds get a slot
                    Iterator shown = CollectionsKt.take(list, 5).iterator();
                    int index = 0;
                    while (shown.hasNext()) {
                        Object next = shown.next();
                        int nextIndex = index + 1;
                        // Guards against an index that wrapped past Integer.MAX_VALUE before it is
                        // used as a slot position.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Sound sound = (Sound) next;
                        // Slot positions match list positions, so sound i goes into slot i.
                        SoundSlotBinding slot = playerFragment.soundSlots().get(index);
                        slot.icon.setOnClickListener(new MixSoundsClickListener(playerFragment));
                        slot.container.setVisibility(View.VISIBLE);
                        slot.icon.setImageResource(sound.icon);
                        index = nextIndex;
                    }
                    return;
                }
            default:
                {
                    SoundsViewModel viewModel = (SoundsViewModel) this.target;
                    Iterable sounds = (Set) item;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // When any other launcher is active, the value is ignored and mutableSounds
                    // keeps its old list.
                    if (Intrinsics.areEqual(PlayerService.launcher, "SOUNDS_LAUNCHER")) {
                        if (sounds != null) {
                            // A null set is skipped, so the model keeps its previous list.
                            viewModel.mutableSounds.setValue(CollectionsKt.toList(sounds));
                        }
                        if (sounds != null) {
                            for (Sound sound : (Iterable<Sound>) sounds) {
                                // Only checks that each title is non-null. It throws on the first
                                // null, after the new list has already been set.
                                Intrinsics.checkNotNullParameter(sound.title, "message");
                            }
                        }
                    }
                    return;
                }
        }
    }
}
