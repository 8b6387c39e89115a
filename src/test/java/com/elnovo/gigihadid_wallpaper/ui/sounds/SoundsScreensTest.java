/*
 * Opens MainActivity on the sounds destination, with PlayerService made bindable through
 * DeviceHost, and checks results in three places: PlayerService's static sets, the screens' view
 * models and adapters, and MixRepository read back through Koin. The tall-screen qualifier lets
 * the RecyclerViews lay out enough rows for findViewHolderForAdapterPosition to find the holders
 * the tests click. Helpers find the top fragment, view holders by position or by sound id, and
 * stored mixes by title. They also turn sound collections into sorted id strings, so checks ignore
 * order.
 */
package com.elnovo.gigihadid_wallpaper.ui.sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnovo.gigihadid_wallpaper.DeviceHost;
import com.elnovo.gigihadid_wallpaper.MainActivity;
import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.service.PlayerService;
import com.elnovo.gigihadid_wallpaper.service.TimerService;
import com.elnovo.gigihadid_wallpaper.ui.mix_sounds.AdditionalSoundsFragment;
import com.elnovo.gigihadid_wallpaper.ui.sounds.custom_mix_dialog.CustomMixDialog;
import com.elnovo.gigihadid_wallpaper.ui.sounds.save_custom.SaveCustomFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

import app.model.Mix;
import app.model.Sound;
import app.model.SoundCategory;
import app.mixsounds.CategoryViewHolder;
import app.mixsounds.MixSoundsAdapter;
import app.sounds.Section;
import app.sounds.SectionViewHolder;
import app.sounds.SoundViewHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import model.MixCategory;
import repository.MixRepository;
import time.TimeValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The Sounds tab, the custom-mix sheet, saving a custom mix and editing a mix's sounds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SoundsScreensTest {
    private Application app;
    private DeviceHost host;
    private MainActivity activity;
    private ActivityController<MainActivity> controller;

    @Before
    public void openSoundsTab() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Reset here because these statics keep their values between tests in the same JVM.
        PlayerService.playingSounds.setValue(new java.util.LinkedHashSet<>());
        PlayerService.playedSounds.clear();
        PlayerService.launcher = null;
        host = new DeviceHost(app);
        host.bindable(PlayerService.class);
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).setAction("ACTION_SHOW_SOUNDS")).setup();
        activity = controller.get();
        host.run(500);
    }

    @After
    public void stopKoin() {
        controller.destroy();
        host.destroyServices();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void soundsTabShowsEveryCategoryAndPlaysTheSelection() throws Exception {
        SoundsFragment fragment = (SoundsFragment) shown();
        List<Section> sections = fragment.adapter.getCurrentList();
        // One section per SoundCategory value, each with at least one sound; the category title
        // names a failing section.
        assertEquals(SoundCategory.values().length, sections.size());
        for (Section section : sections) {
            assertFalse(section.soundCategory.title, section.items.isEmpty());
        }
        // Tiles (0, 0) and (0, 1) are sounds 1 and 2; clicking both plays them and records them in
        // the view model.
        tile(fragment, 0, 0).itemView.performClick();
        tile(fragment, 0, 1).itemView.performClick();
        host.run(300);
        assertEquals("[1, 2]", ids(PlayerService.playingSounds.getValue()));
        assertEquals("[1, 2]", ids(fragment.viewModel().mutableSounds.getValue()));

        // A second click on a playing tile stops it: the sets drop to [2] and its volume bar
        // hides.
        tile(fragment, 0, 0).itemView.performClick();
        host.run(300);
        assertEquals("[2]", ids(PlayerService.playingSounds.getValue()));
        assertEquals("[2]", ids(fragment.viewModel().mutableSounds.getValue()));
        assertEquals(View.INVISIBLE, tile(fragment, 0, 0).binding.volumeSeekBar.getVisibility());

        SeekBar volume = tile(fragment, 0, 1).binding.volumeSeekBar;
        assertEquals(View.VISIBLE, volume.getVisibility());
        // Volume changes reach both the view model and PlayerService.playedSounds, which is keyed
        // by sound id, here 2L.
        volume.setProgress(30);
        host.run(300);
        assertEquals(30, fragment.viewModel().mutableSounds.getValue().get(0).volume);
        assertEquals(30, PlayerService.playedSounds.get(2L).volume);

        TimerService.running.setValue(true);
        TimerService.timeLeft.setValue(TimeValue.of(0, 10));
        // Ten minutes reads 00:10:00 while running; once stopped, the text returns to the timer
        // string and still opens the timer screen.
        assertEquals("00:10:00", fragment.binding.timerText.getText().toString());
        TimerService.running.setValue(false);
        assertEquals(app.getString(R.string.timer), fragment.binding.timerText.getText().toString());
        fragment.binding.timerText.performClick();
        host.run(300);
        assertEquals(R.id.setTimerFragment, navController().getCurrentDestination().getId());
    }

    @Test
    public void customMixSheetSavesTheSelectionAsAMixThatPlays() throws Exception {
        SoundsFragment fragment = (SoundsFragment) shown();
        tile(fragment, 0, 0).itemView.performClick();
        tile(fragment, 0, 1).itemView.performClick();
        host.run(300);
        fragment.binding.customMixButton.performClick();
        host.run(300);
        CustomMixDialog sheet = (CustomMixDialog) shown();
        // The sheet lists the current selection, ids 1 and 2.
        assertEquals("[1, 2]", ids(sheet.adapter.getCurrentList()));
        SeekBar system = sheet.requireView().findViewById(R.id.system_volume).findViewById(R.id.seek_bar);
        // This seek bar writes straight to the music stream, so AudioManager reads back 3.
        system.setProgress(3);
        assertEquals(3, ((AudioManager) app.getSystemService(AudioManager.class)).getStreamVolume(AudioManager.STREAM_MUSIC));

        sheet.requireDialog().findViewById(R.id.save_custom_btn).performClick();
        host.run(300);
        SaveCustomFragment save = (SaveCustomFragment) shown();
        // Without a name the mix cannot be applied.
        assertFalse(save.binding.applyBtn.isEnabled());
        // Two spaces count as no name, so blank input keeps Apply disabled.
        save.binding.customNameEt.setText("  ");
        assertFalse(save.binding.applyBtn.isEnabled());
        save.binding.customNameEt.setText("My mix");
        assertTrue(save.binding.applyBtn.isEnabled());
        save.binding.applyBtn.performClick();
        host.run(500);

        // The saved mix keeps the selection, lands in MixCategory.Others, is custom and has no
        // picture, and the save screen closes.
        Mix mix = storedMix("My mix");
        assertEquals("[1, 2]", ids(mix.sounds));
        assertEquals(MixCategory.Others, mix.category);
        assertTrue(mix.isCustom);
        assertNull(mix.imageUri);
        assertFalse(shown() instanceof SaveCustomFragment);

        Bundle args = new Bundle();
        args.putLong("MIX_ID_KEY", mix.id);
        args.putBoolean("IS_START_PLAYING_ARG", true);
        // Opening the player for the new mix with start-playing set plays its sounds 1 and 2.
        navController().navigate(R.id.action_global_to_playerFragment, args);
        host.run(1000);
        assertEquals("[1, 2]", ids(PlayerService.playingSounds.getValue()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPictureIsSavedAsASquareJpegOfTheMix() throws Exception {
        // NATIVE graphics mode makes Bitmap compress and BitmapFactory decode real pixels, which
        // the size checks rely on.
        SoundsFragment fragment = (SoundsFragment) shown();
        tile(fragment, 0, 1).itemView.performClick();
        host.run(300);
        navController().navigate(R.id.saveCustomFragment);
        host.run(300);
        SaveCustomFragment save = (SaveCustomFragment) shown();
        // A 40 by 30 PNG named 42.png in the cache is the picked picture; its name carries into
        // the saved file.
        File png = new File(app.getCacheDir(), "42.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picture = Uri.fromFile(png);
        // The pick result is delivered by calling onActivityResult directly with request code 1
        // and RESULT_OK.
        save.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(picture));
        host.run(100);
        // With a picture set, the preview shows and the upload button hides.
        assertEquals(View.VISIBLE, save.binding.imageLayout.root.getVisibility());
        assertEquals(View.GONE, save.binding.uploadImageBtn.getVisibility());
        save.binding.customNameEt.setText("Pictured");
        save.binding.applyBtn.performClick();
        host.run(500);

        Mix mix = storedMix("Pictured");
        // The JPEG is written under custom_mix_images with .jpg appended to the source name, so
        // 42.png becomes 42.png.jpg, and the mix's Uri points at it.
        File jpeg = new File(app.getExternalFilesDir(null), "custom_mix_images/42.png.jpg");
        assertEquals(jpeg.getAbsolutePath(), mix.imageUri.getPath());
        Bitmap saved = BitmapFactory.decodeFile(jpeg.getPath());
        // The decoded JPEG's size is checked against fixed values, not against the 40 by 30
        // source.
        assertEquals(688, saved.getWidth());
        assertEquals(680, saved.getHeight());
    }

    @Test
    public void editingAMixsSoundsStoresTheNewSetOnDone() throws Exception {
        Mix calm = storedMix("Calm Mind");
        for (Sound sound : calm.sounds) {
            // Each sound is started with the mix launcher and the mix's id, so the player is
            // playing Calm Mind as a mix before its editor opens.
            app.startService(new Intent(app, PlayerService.class).setAction("ACTION_PLAY_SOUND")
                    .putExtra("EXTRA_SOUND", sound).putExtra("EXTRA_LAUNCHER", "MIX_LAUNCHER").putExtra("EXTRA_MIX_ID", calm.id));
        }
        Bundle args = new Bundle();
        args.putLong("MIX_ID_KEY", calm.id);
        navController().navigate(R.id.additionalSoundsFragment, args);
        host.run(500);
        AdditionalSoundsFragment fragment = (AdditionalSoundsFragment) shown();
        MixSoundsAdapter playing = (MixSoundsAdapter) fragment.binding.playingList.getAdapter();
        // Calm Mind starts with sounds 13 and 14.
        assertEquals("[13, 14]", ids(playing.getCurrentList()));

        // Start Light Rain from the grid, stop Chimes and turn the Singing Bowl down in the mix's list.
        RecyclerView rain = ((CategoryViewHolder) fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.recycler;
        // Position 0 in the first category's list is sound 1, so the mix's list grows to [1, 13,
        // 14].
        rain.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.run(300);
        assertEquals("[1, 13, 14]", ids(playing.getCurrentList()));
        mixSound(fragment, 14).itemView.performClick();
        host.run(300);
        ((SeekBar) mixSound(fragment, 13).itemView.findViewById(R.id.seekbar_volume)).setProgress(20);
        host.run(300);
        // Only the player has changed before Done: sound 14 is stopped, while 1 and 13 still play.
        assertEquals("[1, 13]", ids(PlayerService.playingSounds.getValue()));

        fragment.binding.doneButton.performClick();
        host.run(500);
        Mix edited = storedMix("Calm Mind");
        assertEquals("[1, 13]", ids(edited.sounds));
        for (Sound sound : edited.sounds) {
            // Done stores the new set; sound 13 keeps the 20 it was set to, and sound 1 is stored
            // at 50.
            assertEquals(sound.id == 13 ? 20 : 50, sound.volume);
        }
        assertFalse(shown() instanceof AdditionalSoundsFragment);
    }

    private NavController navController() {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fr_activity_main)).getNavController();
    }

    /**
     * Takes the last fragment in the nav host's child manager, so a sheet over a screen is
     * returned instead of the screen.
     */
    private Fragment shown() {
        List<Fragment> fragments = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fr_activity_main)).getChildFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    private static SoundViewHolder tile(SoundsFragment fragment, int row, int column) {
        SectionViewHolder section = (SectionViewHolder) fragment.binding.recyclerView.findViewHolderForAdapterPosition(row);
        // Returns null when the row or column is not laid out, which the tall-screen config helps
        // avoid.
        return (SoundViewHolder) section.binding.soundList.findViewHolderForAdapterPosition(column);
    }

    /**
     * Looks the sound up by id in the adapter's list, since positions shift as sounds are added
     * and removed; a missing id fails the test.
     */
    private static RecyclerView.ViewHolder mixSound(AdditionalSoundsFragment fragment, long id) {
        List<Sound> sounds = ((MixSoundsAdapter) fragment.binding.playingList.getAdapter()).getCurrentList();
        for (int i = 0; i < sounds.size(); i++) {
            if (sounds.get(i).id == id) {
                return fragment.binding.playingList.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError("sound " + id + " is not in the mix");
    }

    private static Mix storedMix(String title) throws Exception {
        MixRepository repository = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(MixRepository.class), null, null);
        // runBlocking returns Object, so the list is cast unchecked; the first mix with an equal
        // title wins.
        List<Mix> mixes = (List<Mix>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.getMixes(continuation));
        for (Mix mix : mixes) {
            if (mix.title.equals(title)) {
                return mix;
            }
        }
        throw new AssertionError("no mix " + title);
    }

    private static String ids(Collection<Sound> sounds) {
        // A TreeSet sorts and drops repeats, so {2, 1} prints as [1, 2] and comparisons ignore
        // order.
        TreeSet<Long> ids = new TreeSet<>();
        for (Sound sound : sounds) {
            ids.add(sound.id);
        }
        return ids.toString();
    }
}
