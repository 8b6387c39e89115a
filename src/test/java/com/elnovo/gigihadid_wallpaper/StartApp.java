/*
 * Runs the app once under Robolectric as a command-line entry point, set up through system
 * properties. start.action sets the intent action, start.finish adds the finish extra, and
 * start.seconds sets how long to run after launch and after each click, defaulting to 5.
 * start.clicks lists view id names separated by commas. Native graphics and fixed qualifiers make
 * the saved image real pixels of a known size.
 */
package com.elnovo.gigihadid_wallpaper;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.elnovo.gigihadid_wallpaper.service.PlayerService;

import app.model.Sound;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): runs the app in its host, Robolectric, with an optional intent
 * action, clicks views by id name, prints the screen shown and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @After
    public void stopKoin() {
        // Stopping Koin lets the application start a new context if another test follows in the
        // same run.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceHost host = new DeviceHost(app);
        // Bound before launch so that the activity's bindService connects to this instance.
        host.bindable(PlayerService.class);
        Intent intent = new Intent(app, MainActivity.class);
        // An empty property leaves the intent without an action.
        String action = System.getProperty("start.action", "");
        if (!action.isEmpty()) {
            intent.setAction(action);
        }
        // Boolean.getBoolean reads a system property and is true only for the text true, ignoring
        // case. An unset property gives false.
        intent.putExtra("finish_key_extra", Boolean.getBoolean("start.finish"));
        // Fractional seconds work: 2.5 gives 2500 ms, and the cast truncates anything below a
        // millisecond.
        long millis = (long) (1000 * Double.parseDouble(System.getProperty("start.seconds", "5")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        host.run(millis);
        // Empty entries, from an unset property or doubled commas, are skipped. Each click is
        // followed by another full run of millis.
        for (String id : System.getProperty("start.clicks", "").split(",")) {
            if (!id.isEmpty()) {
                // A name that matches no shown view prints not shown and is skipped.
                View view = activity.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
                System.out.println("click " + id + (view == null ? ": not shown" : ""));
                if (view != null) {
                    view.performClick();
                    host.run(millis);
                }
            }
        }
        print(activity);
        host.destroyServices();
    }

    private static void print(MainActivity activity) throws Exception {
        System.out.println("finishing: " + activity.isFinishing());
        // A finishing activity has no screen to report, so nothing more is printed or saved.
        if (activity.isFinishing()) {
            return;
        }
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fr_activity_main);
        NavDestination destination = nav.getCurrentDestination();
        System.out.println("destination: " + (destination == null ? null
                : activity.getResources().getResourceEntryName(destination.getId())));
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("texts:" + texts);
        StringBuilder playing = new StringBuilder();
        // Each playing sound prints as its title and volume in brackets.
        for (Sound sound : PlayerService.playingSounds.getValue()) {
            playing.append(" [").append(sound.title).append(' ').append(sound.volume).append("%]");
        }
        System.out.println("playing:" + playing + (Boolean.TRUE.equals(PlayerService.isPlaying.getValue()) ? "" : " (paused or stopped)"));
        // The bitmap takes the decor view's laid-out size, which the fixed qualifiers set.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first in child order. A view that is not visible skips its whole
     * subtree, and only non-empty texts are recorded, each in brackets.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
