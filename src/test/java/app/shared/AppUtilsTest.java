/*
 * Runs AppUtils helpers against Robolectric's application and a real MainActivity, checking
 * results through navigation, logs and the shadow application's started activities. The tests
 * share only the global Koin context, which is stopped after each one.
 */
package app.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.elnovo.gigihadid_wallpaper.MainActivity;
import com.elnovo.gigihadid_wallpaper.R;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.ump.FormError;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopKoin() {
        // Stopping the global Koin context after each test lets the next test start it afresh.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void findsTheNavControllerFromAFragmentInTheNavHostAndFromADialog() {
        // setup() runs create, start and resume, so the nav host and its graph exist; the intent
        // carries the ACTION_SHOW_MIX action.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).setAction("ACTION_SHOW_MIX")).setup();
        MainActivity activity = controller.get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fr_activity_main);
        // Destination fragments live in the nav host's child fragment manager.
        FragmentManager host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fr_activity_main).getChildFragmentManager();
        nav.navigate(R.id.setTimerFragment);
        // Navigation commits a fragment transaction that runs on the main looper, and idling the
        // looper makes the new fragment present.
        shadowOf(Looper.getMainLooper()).idle();
        // A fragment inside the nav host finds the same controller.
        assertSame(nav, AppUtils.findNavController(host.getFragments().get(0)));
        nav.navigate(R.id.timerDialog);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog was added last, so it is the final fragment in the list.
        Fragment dialog = host.getFragments().get(host.getFragments().size() - 1);
        assertEquals("TimerDialog", dialog.getClass().getSimpleName());
        // A dialog's view sits in its own window rather than under the nav host view, yet the same
        // controller is found.
        assertSame(nav, AppUtils.findNavController(dialog));
        controller.destroy();
    }

    @Test
    public void wrapsTo16Bits() {
        // Only the low 16 bits are kept: 70000 - 65536 = 4464.
        assertEquals(4464, AppUtils.wrapTo16Bit(70000));
        // -1 has all bits set, which gives 0xFFFF = 65535.
        assertEquals(65535, AppUtils.wrapTo16Bit(-1));
    }

    @Test
    public void lazyModesComputeOnceOnFirstRead() {
        // Modes 1, 2 and 3 yield these Kotlin Lazy classes in that order.
        String[] kinds = {"SynchronizedLazyImpl", "SafePublicationLazyImpl", "UnsafeLazyImpl"};
        for (int mode = 1; mode <= 3; mode++) {
            List<String> calls = new ArrayList<>();
            Lazy<String> lazy = AppUtils.lazy(mode, () -> {
                calls.add("made");
                return "value";
            });
            assertEquals(kinds[mode - 1], lazy.getClass().getSimpleName());
            // Two reads make one call, because the value is computed on the first read and cached.
            assertEquals("value", lazy.getValue());
            assertEquals("value", lazy.getValue());
            assertEquals(1, calls.size());
        }
    }

    @Test
    public void logsAConsentFormFailure() {
        // The shared default instance logs the error's message under the UserMessagingPlatform
        // tag.
        AppUtils.defaultInstance.onConsentFormLoadFailure(new FormError("no form"));
        assertTrue(ShadowLog.getLogsForTag("UserMessagingPlatform").stream()
                .anyMatch(log -> log.msg.equals("Failed to load and cache a form, error=no form")));
    }

    @Test
    public void anAdOverlayStartsTheAdActivityOrTheAdsOwnLauncher() {
        AdOverlayInfoParcel overlay = new AdOverlayInfoParcel();
        // With k at 1, launchAdOverlay starts AdActivity with the opened extra set.
        overlay.k = 1;
        AppUtils.launchAdOverlay(app, overlay, true);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.google.android.gms.ads.AdActivity", started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("shouldCallOnOverlayOpened", false));
        // NEW_TASK is required because the context is the application, not an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        List<String> calls = new ArrayList<>();
        // With k at 4, no activity starts, and b runs before y.
        overlay.k = 4;
        overlay.b = () -> calls.add("clicked");
        overlay.y = () -> calls.add("overlay");
        overlay.d = () -> null;
        AppUtils.launchAdOverlay(app, overlay, true);
        assertEquals(List.of("clicked", "overlay"), calls);
        // The second launch queued nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
