/*
 * Exercises the mixes screen inside MainActivity under Robolectric. Each test fills the repository
 * and waits for it, opens the activity with ACTION_SHOW_MIX, and keeps its NavController to read
 * destinations and arguments; every click is followed by host.run before its effect is read.
 * Helpers read tab colours, the feed background's source resource and the tiles on the visible
 * pager page. Teardown clears the shared timer flag, stops the player service and stops Koin, so
 * static state does not reach the next test.
 */
package com.elnovo.gigihadid_wallpaper.ui.mixes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elnovo.gigihadid_wallpaper.*;
import com.elnovo.gigihadid_wallpaper.service.*;
import com.google.android.material.tabs.TabLayout;

import org.junit.*;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.*;

import app.model.*;
import app.providers.SoundType;
import app.repository.Repository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import model.MixCategory;
import time.TimeValue;

@RunWith(RobolectricTestRunner.class)
public class MixesFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DeviceHost host = new DeviceHost(app);
    /**
     * Resolved while the test instance is built, so Koin must already be running then;
     * GlobalContext.get fails if it is not.
     */
    private final Repository repository = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(Repository.class), null, null);
    private ActivityController<MainActivity> controller;
    private NavController nav;

    @Before
    public void openMixes() throws Exception {
        // runBlocking holds the test thread until initialize's job has joined, so the screen opens
        // on a loaded repository.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.initialize().join(c));
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).setAction("ACTION_SHOW_MIX")).setup();
        nav = Navigation.findNavController(controller.get(), R.id.nav_host_fr_activity_main);
        host.run(1000);
    }

    @After
    public void close() {
        TimerService.running.setValue(false);
        controller.destroy();
        // Playback started in a test is ended through the service's own ACTION_STOP_SERVICE intent
        // before Koin is stopped.
        app.startService(new Intent(app, PlayerService.class).setAction("ACTION_STOP_SERVICE"));
        host.runStartedServices();
        GlobalContext.INSTANCE.stopKoin();
    }

    private View view(int id) {
        return controller.get().findViewById(id);
    }

    private int tabColour(int position) {
        // Assumes each tab's custom view has a plain ColorDrawable background; the cast fails
        // otherwise.
        return ((ColorDrawable) ((TabLayout) view(R.id.tab_layout)).getTabAt(position).getCustomView().getBackground()).getColor();
    }

    private int feed() {
        // Robolectric's drawable shadow reports the resource id the background came from, e.g.
        // R.drawable.img_main_feed01 on the first tab.
        return shadowOf(view(R.id.feed_background).getBackground()).getCreatedFromResId();
    }

    /** The titles of the mixes on the page shown, by tile. */
    private Map<String, View> tiles() {
        ViewPager2 pager = (ViewPager2) view(R.id.mix_vp);
        // ViewPager2's only child is its inner RecyclerView; the holder for the current item is
        // the page, and it is null if that page is not laid out.
        ViewGroup page = (ViewGroup) ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
        // LinkedHashMap keeps on-screen order, so tests can compare titles as a list; a repeated
        // title keeps the later tile.
        Map<String, View> tiles = new LinkedHashMap<>();
        for (int i = 0; i < page.getChildCount(); i++) {
            tiles.put(((TextView) page.getChildAt(i).findViewById(R.id.mix_title_tv)).getText().toString(), page.getChildAt(i));
        }
        return tiles;
    }

    private Bundle arguments() {
        return nav.getCurrentBackStackEntry().getArguments();
    }

    @Test
    public void aTabPerCategoryWithItsMixesColoursAndBackgroundAndAMixOpensThePlayer() throws Exception {
        TabLayout tabs = (TabLayout) view(R.id.tab_layout);
        // One tab per SoundCategory value; tab 0 starts selected with the first feed background.
        assertEquals(SoundCategory.values().length, tabs.getTabCount());
        assertEquals(app.getColor(R.color.category_sel), tabColour(0));
        assertEquals(R.drawable.img_main_feed01, feed());
        TextView animals = tabs.getTabAt(2).getCustomView().findViewById(R.id.category_btn);
        assertEquals("Animals", animals.getText().toString());

        animals.performClick();
        host.run(500);
        assertEquals(app.getColor(R.color.category_sel), tabColour(2));
        assertEquals(app.getColor(R.color.category_unsel), tabColour(0));
        assertEquals(R.drawable.img_main_feed03, feed());
        // After tab 2 is selected, the page holds exactly these two mixes in this order, and
        // Forest Walk opens the player with mix id 3, set to start playing.
        assertEquals(List.of("Rainy Night", "Forest Walk"), new ArrayList<>(tiles().keySet()));
        tiles().get("Forest Walk").performClick();
        host.run(500);
        assertEquals(R.id.playerFragment, nav.getCurrentDestination().getId());
        assertEquals(3L, arguments().getLong("MIX_ID_KEY"));
        assertTrue(arguments().getBoolean("IS_START_PLAYING_ARG"));
    }

    @Test
    public void theBarPausesStopsAndOpensThePlayingMixAndTheLabelShowsTheTimer() throws Exception {
        assertEquals(View.GONE, view(R.id.now_playing).getVisibility());
        tiles().get("Rainy Night").performClick();
        host.run(500);
        nav.popBackStack();
        host.run(500);
        // Back on the mixes screen, the bar's play/pause button turns PlayerService.isPlaying off.
        view(R.id.play_pause_btn).performClick();
        host.run(100);
        assertFalse(PlayerService.isPlaying.getValue());
        view(R.id.now_playing).performClick();
        host.run(500);
        // The bar reopens mix 1 with IS_START_PLAYING_ARG false, unlike a tile click.
        assertEquals(1L, arguments().getLong("MIX_ID_KEY"));
        assertFalse(arguments().getBoolean("IS_START_PLAYING_ARG"));
        nav.popBackStack();
        host.run(500);
        view(R.id.stop_btn).performClick();
        host.run(100);
        assertTrue(PlayerService.playingSounds.getValue().isEmpty());
        assertEquals(View.GONE, view(R.id.now_playing).getVisibility());

        // No host.run sits between setting the timer and reading the label, so the label must
        // follow running and timeLeft within the set call; e.g. 0 h 9 min 30 s shows as 00:09:30.
        TimerService.running.setValue(true);
        TimerService.timeLeft.setValue(TimeValue.of(0, 9, 30));
        TextView label = (TextView) view(R.id.timer_label);
        assertEquals("00:09:30", label.getText().toString());
        TimerService.running.setValue(false);
        assertEquals(app.getString(R.string.timer), label.getText().toString());
    }

    @Test
    public void aLongPressDeletesACustomMixWithItsPicture() throws Exception {
        // The picture file must exist beforehand, since the test checks it is removed along with
        // the mix.
        File picture = new File(app.getExternalFilesDir(null), "mine.jpg");
        assertTrue(picture.createNewFile());
        Mix mine = new Mix(0, "Mine", List.of(SoundType.HeavyRain.toSound()), Uri.parse(picture.getPath()), MixCategory.Others, false, true);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.saveMix(mine, c));
        host.run(1000);
        tiles().get("Mine").performLongClick();
        host.run(1000);
        // runBlocking returns Object here, hence the cast; no custom mix may remain at all, not
        // only Mine.
        List<?> mixes = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.getMixes(c));
        assertTrue(mixes.stream().noneMatch(mix -> ((Mix) mix).isCustom));
        assertFalse(picture.exists());
        assertFalse(tiles().containsKey("Mine"));
    }
}
