package com.elnovo.gigihadid_wallpaper.ui.mixes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elnovo.gigihadid_wallpaper.DeviceHost;
import com.elnovo.gigihadid_wallpaper.MainActivity;
import com.elnovo.gigihadid_wallpaper.R;
import com.elnovo.gigihadid_wallpaper.service.PlayerService;
import com.elnovo.gigihadid_wallpaper.service.TimerService;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.alarm.EventData;
import app.alarm.SoundCategory;
import app.providers.SoundType;
import app.repository.Repository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import model.EventType;
import time.TimeValue;

@RunWith(RobolectricTestRunner.class)
public class MixesFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DeviceHost host = new DeviceHost(app);
    private ActivityController<MainActivity> controller;
    private NavController nav;

    @Before
    public void openMixes() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository().initialize().join(c));
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).setAction("ACTION_SHOW_MIX")).setup();
        nav = Navigation.findNavController(controller.get(), R.id.nav_host_fr_activity_main);
        host.run(1000);
    }

    private static Repository repository() {
        return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(Repository.class), null, null);
    }

    @After
    public void close() throws Exception {
        TimerService.running.setValue(false);
        controller.destroy();
        app.startService(new Intent(app, PlayerService.class).setAction("ACTION_STOP_SERVICE"));
        host.runStartedServices();
        GlobalContext.INSTANCE.stopKoin();
    }

    private View view(int id) {
        return controller.get().findViewById(id);
    }

    private Button tabButton(int position) {
        return ((TabLayout) view(R.id.tab_layout)).getTabAt(position).getCustomView().findViewById(R.id.category_btn);
    }

    private static int colour(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** The mix tiles of the page shown. */
    private List<View> tiles() {
        RecyclerView pages = (RecyclerView) ((ViewPager2) view(R.id.mix_vp)).getChildAt(0);
        ViewGroup page = (ViewGroup) pages.findViewHolderForAdapterPosition(((ViewPager2) view(R.id.mix_vp)).getCurrentItem()).itemView;
        List<View> tiles = new ArrayList<>();
        for (int i = 0; i < page.getChildCount(); i++) {
            tiles.add(page.getChildAt(i));
        }
        return tiles;
    }

    private static String title(View tile) {
        return ((TextView) tile.findViewById(R.id.mix_title_tv)).getText().toString();
    }

    @Test
    public void aTabPerCategoryWithItsMixesColoursAndBackgroundAndAMixOpensThePlayer() throws Exception {
        TabLayout tabs = (TabLayout) view(R.id.tab_layout);
        assertEquals(SoundCategory.values().length, tabs.getTabCount());
        assertEquals("Animals", tabButton(2).getText().toString());
        assertEquals(app.getColor(R.color.category_sel), colour(tabButton(0)));
        assertEquals(R.drawable.img_main_feed01, shadowOf(view(R.id.feed_background).getBackground()).getCreatedFromResId());

        tabButton(2).performClick();
        host.run(500);
        assertEquals(app.getColor(R.color.category_sel), colour(tabButton(2)));
        assertEquals(app.getColor(R.color.category_unsel), colour(tabButton(0)));
        assertEquals(R.drawable.img_main_feed03, shadowOf(view(R.id.feed_background).getBackground()).getCreatedFromResId());
        List<View> tiles = tiles();
        assertEquals("Rainy Night", title(tiles.get(0)));
        assertEquals("Forest Walk", title(tiles.get(1)));
        assertEquals(2, tiles.size());

        tiles.get(1).performClick();
        host.run(500);
        assertEquals(R.id.playerFragment, nav.getCurrentDestination().getId());
        Bundle arguments = nav.getCurrentBackStackEntry().getArguments();
        assertEquals(3L, arguments.getLong("MIX_ID_KEY"));
        assertTrue(arguments.getBoolean("IS_START_PLAYING_ARG"));
    }

    @Test
    public void theBarPausesStopsAndOpensThePlayingMixAndTheLabelShowsTheTimer() throws Exception {
        View bar = view(R.id.now_playing);
        assertEquals(View.GONE, bar.getVisibility());
        tiles().get(0).performClick();
        host.run(500);
        nav.popBackStack();
        host.run(500);
        bar = view(R.id.now_playing);
        assertEquals(View.VISIBLE, bar.getVisibility());
        view(R.id.play_pause_btn).performClick();
        host.run(100);
        assertEquals(Boolean.FALSE, PlayerService.isPlaying.getValue());

        bar.performClick();
        host.run(500);
        Bundle arguments = nav.getCurrentBackStackEntry().getArguments();
        assertEquals(PlayerService.currentMixId, arguments.getLong("MIX_ID_KEY"));
        assertFalse(arguments.getBoolean("IS_START_PLAYING_ARG"));
        nav.popBackStack();
        host.run(500);
        view(R.id.stop_btn).performClick();
        host.run(100);
        assertTrue(PlayerService.playingSounds.getValue().isEmpty());
        assertEquals(View.GONE, view(R.id.now_playing).getVisibility());

        TimerService.running.setValue(true);
        TimerService.timeLeft.setValue(TimeValue.of(0, 9, 30));
        assertEquals("00:09:30", ((TextView) view(R.id.timer_label)).getText().toString());
        TimerService.running.setValue(false);
        assertEquals(app.getString(R.string.timer), ((TextView) view(R.id.timer_label)).getText().toString());
    }

    @Test
    public void aLongPressDeletesACustomMixWithItsPicture() throws Exception {
        File picture = new File(app.getExternalFilesDir(null), "custom_mix_images/mine.jpg");
        picture.getParentFile().mkdirs();
        assertTrue(picture.createNewFile());
        Repository repository = repository();
        EventData mine = new EventData(0, "Mine", List.of(SoundType.HeavyRain.toSound()), Uri.parse(picture.getAbsolutePath()), EventType.Others, false, true);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.saveMix(mine, c));
        host.run(1000);
        View tile = tiles().stream().filter(it -> title(it).equals("Mine")).findFirst().get();

        tile.performLongClick();
        host.run(1000);
        List<?> mixes = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.getMixes(c));
        assertTrue(mixes.stream().noneMatch(it -> ((EventData) it).isCustom));
        assertFalse(picture.exists());
        assertTrue(tiles().stream().noneMatch(it -> title(it).equals("Mine")));
    }
}
