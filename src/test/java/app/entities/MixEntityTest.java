/*
 * Converts a Mix to its stored row and back, and converts a row with empty nullable columns into a
 * Mix; Robolectric is used so that android.net.Uri works.
 */
package app.entities;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import java.util.Arrays;

import app.model.Mix;
import app.model.Sound;
import app.providers.SoundType;
import model.MixCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MixEntityTest {
    @Test
    public void aMixTravelsThroughItsRowUnchangedExceptForTheSelection() {
        Sound rain = SoundType.LightRain.toSound();
        Sound piano = SoundType.Piano.toSound();
        // This is the same sound with volume 80 and its last flag, the selection, set to true.
        Sound selectedPiano = new Sound(piano.id, piano.title, piano.icon, piano.file, 80, piano.category, false, true);
        Mix mix = new Mix(3, "Evening", Arrays.asList(rain, selectedPiano),
                Uri.parse("file:///x/custom_mix_images/a b.jpg"), MixCategory.Relax, true, true);

        MixEntity row = MixEntity.fromMix(mix);
        // The sound list is stored as text, and encoding then decoding it must give an equal list.
        assertEquals(row.soundsEntities, MixEntity.soundsFromText(MixEntity.soundsToText(row.soundsEntities)));
        Sound unselectedPiano = new Sound(piano.id, piano.title, piano.icon, piano.file, 80, piano.category, false, false);
        // The title, the image Uri with its space, the category and both flags survive; only the
        // selection flag is reset to false.
        assertEquals(new Mix(3, mix.title, Arrays.asList(rain, unselectedPiano), mix.imageUri, MixCategory.Relax, true, true),
                Mix.map(row));

        // A row without picture or category (both columns may be NULL) is an Others mix with no image.
        MixEntity bare = new MixEntity(4, "Bare", row.soundsEntities, null, null, false, false);
        assertEquals(new Mix(4, "Bare", Arrays.asList(rain, unselectedPiano), null, MixCategory.Others, false, false),
                Mix.map(bare));
    }
}
