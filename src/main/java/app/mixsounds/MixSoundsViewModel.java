/*
 * Holds the mix sounds screen's state in two lists. The playing list starts empty, and a
 * MixObserver is registered on PlayerService.playingSounds from construction until onCleared. The
 * second list holds every sound reported by events. onSoundEvent applies start and stop events,
 * and putSound records a sound by id and republishes a snapshot. SaveMixChangesCoroutine later
 * reads the playing list through mutableSounds.
 */
package app.mixsounds;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elnovo.gigihadid_wallpaper.service.PlayerService;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.repository.Repository;
import app.sounds.SoundEvent;
import app.model.Sound;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * sounds and mutableSounds are one object holding the playing list. soundsList holds every sound
 * seen through events, kept by id in first-seen order.
 */
public final class MixSoundsViewModel extends ViewModel {
    public final MixObserver playerObserver;
    public final Repository repository;

    /**
     * The field isn't final, but sounds aliases the same object; reassigning it would leave sounds
     * pointing at the old LiveData.
     */
    public MutableLiveData<List<Sound>> mutableSounds;
    public final MutableLiveData<List<Sound>> mutableSoundsList;

    /**
     * Raw map: keys are boxed sound ids and values are Sound objects, as putSound stores them.
     */
    public final LinkedHashMap soundsById;
    public final MutableLiveData soundsList;
    public final MutableLiveData sounds;

    public MixSoundsViewModel(Repository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.soundsById = new LinkedHashMap();
        // The playing list starts empty, while soundsList starts with no value.
        MutableLiveData<List<Sound>> playing = new MutableLiveData<>((List) EmptyList.INSTANCE);
        this.mutableSounds = playing;
        this.sounds = playing;
        MutableLiveData<List<Sound>> collected = new MutableLiveData<>();
        this.mutableSoundsList = collected;
        this.soundsList = collected;
        this.playerObserver = new MixObserver(this);
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it; until then the service's LiveData keeps this view model reachable.
        PlayerService.playingSounds.observeForever(this.playerObserver);
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        PlayerService.playingSounds.removeObserver(this.playerObserver);
    }

    public final void onSoundEvent(SoundEvent soundEvent) {
        // A null event throws NullPointerException here.
        Intrinsics.checkNotNullParameter(soundEvent, "event");
        // Removes only the first equal entry, working on a copy so the published list is never
        // mutated. A null playing list stays null.
        if (soundEvent instanceof SoundEvent.SoundStopped) {
            Sound stoppedSound = soundEvent.sound;
            MutableLiveData<List<Sound>> playing = this.mutableSounds;
            List current = (List) this.sounds.getValue();
            List list;
            if (current == null) {
                list = null;
            } else {
                List copy = CollectionsKt.toMutableList(current);
                copy.remove(stoppedSound);
                list = CollectionsKt.toList(copy);
            }
            // setValue must run on the main thread, so events have to be delivered there.
            playing.setValue(list);
        } else if (!(soundEvent instanceof SoundEvent.SoundStarted)) {
            return;
        }
        // Start and stop events both reach putSound. For example, starting and then stopping sound
        // 3 removes it from the playing list but leaves it in soundsList.
        putSound(soundEvent.sound);
    }

    public final void putSound(Sound sound) {
        // A later event for the same id replaces the stored sound but keeps its original position.
        this.soundsById.put(sound.id, sound);
        // toList copies the values, so each update hands observers a new list instance.
        this.mutableSoundsList.setValue(CollectionsKt.toList(this.soundsById.values()));
    }
}
