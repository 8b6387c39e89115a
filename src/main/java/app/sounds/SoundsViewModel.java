/*
 * Keeps the list of chosen sounds as LiveData, starting empty. handleEvent adds or removes a sound
 * on a selection toggle, and replaces the entry with a matching id on a volume change. From
 * construction until onCleared it also observes PlayerService.playingSounds through a
 * PlayerObserver.
 */
package app.sounds;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elnovo.gigihadid_wallpaper.service.PlayerService;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.model.Sound;
import app.ui.listeners.PlayerObserver;
import app.repository.Repository;

public final class SoundsViewModel extends ViewModel {
    public final Repository repository;
    /**
     * The same object as sectionsLiveData, exposed untyped.
     */
    public final MutableLiveData sections;
    /**
     * The same object as mutableSounds, exposed untyped.
     */
    public final MutableLiveData sounds;
    public final PlayerObserver playerObserver;
    public final MutableLiveData<List<Section>> sectionsLiveData;
    public final MutableLiveData<List<Sound>> mutableSounds;

    public SoundsViewModel(Repository repository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.sectionsLiveData = new MutableLiveData<>();
        this.sections = this.sectionsLiveData;
        // The list starts empty, so handleEvent finds a list until something stores null.
        this.mutableSounds = new MutableLiveData<>(CollectionsKt.emptyList());
        this.sounds = this.mutableSounds;
        this.playerObserver = new PlayerObserver(this, 1);
        // observeForever is not bound to a lifecycle, so only the removal in onCleared stops the
        // callbacks; the two calls must stay paired.
        PlayerService.playingSounds.observeForever(this.playerObserver);
    }

    public final void handleEvent(SoundEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        List list = null;
        if (event instanceof SoundEvent.SelectionToggled) {
            Sound sound = event.sound;
            // The event's sound already carries its new selected state: true appends it and false
            // removes it.
            if (sound.selected) {
                MutableLiveData<List<Sound>> liveData = this.mutableSounds;
                List current = (List)this.sounds.getValue();
                if (current != null) {
                    List copy = CollectionsKt.toMutableList(current);
                    ((ArrayList) copy).add(sound);
                    // distinct drops a second equal Sound, so selecting the same unchanged sound
                    // twice leaves one entry; the same id with another volume counts as a
                    // different value and would stay as a second entry.
                    list = CollectionsKt.toList(CollectionsKt.distinct(copy));
                }
                // setValue must be called on the main thread; if the current value is null, null
                // is stored again.
                liveData.setValue(list);
            } else {
                MutableLiveData<List<Sound>> liveData = this.mutableSounds;
                List current = (List)this.sounds.getValue();
                if (current != null) {
                    List copy = CollectionsKt.toMutableList(current);
                    ((ArrayList) copy).remove(sound);
                    list = CollectionsKt.toList(copy);
                }
                liveData.setValue(list);
            }
        } else if (event instanceof SoundEvent.VolumeChanged) {
            Iterable iterable = (List)this.sounds.getValue();
            // The last position with a matching id wins; with no match nothing changes.
            int index = -1;
            if (iterable != null) {
                int position = 0;
                for (Object item : iterable) {
                    int next = position + 1;
                    // Guards the running index against int overflow, as Kotlin's indexed iteration
                    // does.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (((Sound)item).id == event.sound.id) {
                        index = position;
                    }
                    position = next;
                }
            }
            List current = (List)this.sounds.getValue();
            // Example: for the list [A(id 1), B(id 2)] and an event sound with id 2 and volume 40,
            // index is 1, the copy has B replaced by the event's sound, and that copy is posted.
            if (current != null && index >= 0) {
                list = CollectionsKt.toMutableList(current);
            }
            if (list != null) {
                list.set(index, event.sound);
            }
            MutableLiveData<List<Sound>> liveData = this.mutableSounds;
            // With no list or no matching id, nothing is posted.
            if (list == null) return;
            // postValue, unlike setValue above, may be called from any thread.
            liveData.postValue(list);
        }
    }

    @Override
    public final void onCleared() {
        // Without this removal the service's LiveData would keep calling the observer after the
        // view model is cleared.
        PlayerService.playingSounds.removeObserver(this.playerObserver);
    }
}
