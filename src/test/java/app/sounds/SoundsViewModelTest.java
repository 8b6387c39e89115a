/*
 * Tests SoundsViewModel's handling of selection and volume events, and how the adapters use their
 * sounds. The view model takes its Repository from the global Koin context, so Koin must be
 * running under the Robolectric application. JUnit makes a new instance per test, so rain and
 * forest start fresh even though tests change their selected and volume fields.
 */
package app.sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.model.Sound;
import app.model.SoundCategory;
import app.mixsounds.SoundCategoryAdapter;
import app.repository.Repository;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The selection and volume rules of the Sounds tab, and the rows of the mix-sounds grid. */
@RunWith(RobolectricTestRunner.class)
public class SoundsViewModelTest {
    private final Sound rain = new Sound(1, "Light Rain", 0, 0, 50, SoundCategory.Rain, false, false);
    private final Sound forest = new Sound(3, "Forest", 0, 0, 50, SoundCategory.Nature, false, false);

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private static SoundsViewModel viewModel() {
        // GlobalContext.get() fails if Koin has not started; the Repository is resolved by Kotlin
        // class with no qualifier or parameters.
        return new SoundsViewModel(GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(Repository.class), null, null));
    }

    @Test
    public void aToggledSoundIsAddedOnceWhenSelectedAndRemovedWhenNot() {
        SoundsViewModel viewModel = viewModel();
        // The event carries the sound, and the sound's own selected flag decides whether it is
        // added or removed.
        rain.selected = true;
        viewModel.handleEvent(new SoundEvent.SelectionToggled(rain, null));
        // Sent twice while selected, rain still appears only once.
        viewModel.handleEvent(new SoundEvent.SelectionToggled(rain, null));
        forest.selected = true;
        viewModel.handleEvent(new SoundEvent.SelectionToggled(forest, null));
        // The order of selection is kept.
        assertEquals(Arrays.asList(rain, forest), viewModel.mutableSounds.getValue());
        rain.selected = false;
        viewModel.handleEvent(new SoundEvent.SelectionToggled(rain, null));
        assertEquals(Collections.singletonList(forest), viewModel.mutableSounds.getValue());
    }

    @Test
    public void aVolumeChangeOfAnUnselectedSoundChangesNoOther() {
        SoundsViewModel viewModel = viewModel();
        // rain is not selected, so its volume change has nothing to update.
        viewModel.handleEvent(new SoundEvent.VolumeChanged(rain));
        // Idling the main looper lets any posted update arrive before the value is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), viewModel.mutableSounds.getValue());

        forest.selected = true;
        viewModel.handleEvent(new SoundEvent.SelectionToggled(forest, null));
        // This has the same id 3 as forest, with volume 80.
        Sound louder = new Sound(3, "Forest", 0, 0, 80, SoundCategory.Nature, false, true);
        viewModel.handleEvent(new SoundEvent.VolumeChanged(rain));
        viewModel.handleEvent(new SoundEvent.VolumeChanged(louder));
        shadowOf(Looper.getMainLooper()).idle();
        // The rain event changed nothing, and the entry with id 3 is now the new object with
        // volume 80.
        assertEquals(Collections.singletonList(louder), viewModel.mutableSounds.getValue());
    }

    @Test
    public void aMixSoundsGridHasARowPerCategoryOfItsOwnSounds() {
        new SoundCategoryAdapter(Arrays.asList(rain, forest), new MutableLiveData<>());
        List<Sound> onlyRain = Collections.singletonList(rain);
        // A single category among its sounds gives a single row.
        assertEquals(1, new SoundCategoryAdapter(onlyRain, new MutableLiveData<>()).getItemCount());
    }

    @Test
    public void aRowBoundToAnotherSoundLeavesTheFirstSoundsVolume() {
        Sound quiet = new Sound(3, "Forest", 0, 0, 20, SoundCategory.Nature, false, true);
        MutableLiveData<SoundEvent> events = new MutableLiveData<>();
        SoundAdapter sounds = new SoundAdapter(events, true, true, new HashMap<>());
        // The first list given to an empty ListAdapter is applied at once, so binding can follow
        // directly.
        sounds.submitList(Arrays.asList(rain, quiet));
        bindOneRowToEach(sounds);
        bindOneRowToEach(new app.mixsounds.SoundAdapter(Arrays.asList(rain, quiet), events, true, true));
        // Rebinding the row to quiet must not carry volume 20 over to rain or post any event.
        assertEquals(50, rain.volume);
        assertNull(events.getValue());
    }

    private static void bindOneRowToEach(RecyclerView.Adapter adapter) {
        // One holder is made with view type 0 and a plain FrameLayout parent, then bound to item 0
        // and reused for item 1, as recycling does.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
    }
}
