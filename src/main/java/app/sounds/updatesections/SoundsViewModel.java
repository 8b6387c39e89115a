package app.sounds.updatesections;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elnovo.gigihadid_wallpaper.service.PlayerService;

import java.util.ArrayList;
import java.util.List;

import app.alarm.Sound;
import app.ui.listeners.PlayerObserver;
import app.repository.Repository;

/**
 * Adds a sound to the sounds list when its selected flag is set and removes it otherwise; updates
 * volumes in place. Observes player state until cleared.
 */
public final class SoundsViewModel extends ViewModel {
    public final Repository repository;
    public final MutableLiveData sections;
    public final MutableLiveData sounds;
    public final PlayerObserver playerObserver;
    public final MutableLiveData<List<Section>> sectionsLiveData;
    public final MutableLiveData<List<Sound>> mutableSounds;

    public SoundsViewModel(Repository repository) {
        super();
        s3.i.f(repository, "repository");
        this.repository = repository;
        this.sectionsLiveData = new MutableLiveData<>();
        this.sections = this.sectionsLiveData;
        this.mutableSounds = new MutableLiveData<>(nd.l_2.a);
        this.sounds = this.mutableSounds;
        this.playerObserver = new PlayerObserver(this, 1);
        // Paired with the removal in onCleared; both must stay, or the observer outlives this view
        // model.
        PlayerService.playerState.g(this.playerObserver);
    }

    public final void handleEvent(SoundEvent event) {
        s3.i.f(event, "event");
        List list = null;
        if (event instanceof SoundEvent.SelectionToggled) {
            Sound sound = event.sound;
            if (sound.selected) {
                MutableLiveData<List<Sound>> liveData = this.mutableSounds;
                List current = (List)this.sounds.getValue();
                if (current != null) {
                    // The current list is copied, changed and posted as a new list; the old value
                    // is never mutated.
                    List copy = nd.j_2.z(current);
                    ((ArrayList) copy).add(sound);
                    list = nd.j_2.x(nd.j_2.A(copy));
                }
                // With no current value, null is posted.
                liveData.l(list);
            } else {
                MutableLiveData<List<Sound>> liveData = this.mutableSounds;
                List current = (List)this.sounds.getValue();
                if (current != null) {
                    List copy = nd.j_2.z(current);
                    ((ArrayList) copy).remove(sound);
                    list = nd.j_2.x(copy);
                }
                liveData.l(list);
            }
        } else if (event instanceof SoundEvent.VolumeChanged) {
            Iterable iterable = (List)this.sounds.getValue();
            // The last position with a matching id wins; if no id matches, index stays 0.
            int index = 0;
            if (iterable != null) {
                int position = 0;
                for (Object item : iterable) {
                    int next = position + 1;
                    if (position < 0) {
                        b0.b_2.j();
                        throw null;
                    }
                    if (((Sound)item).id == event.sound.id) {
                        index = position;
                    }
                    position = next;
                }
            }
            List current = (List)this.sounds.getValue();
            if (current != null) {
                list = nd.j_2.z(current);
            }
            if (list != null) {
                Sound previous = (Sound)list.set(index, event.sound);
            }
            MutableLiveData<List<Sound>> liveData = this.mutableSounds;
            s3.i.d(list);
            liveData.j(list);
        }
    }

    @Override
    public final void onCleared() {
        // Removes the observer registered in the constructor.
        PlayerService.playerState.k(this.playerObserver);
    }
}
