/*
 * Builds DataCollectionPreference for the app name "app" three times, adding one source between
 * builds, and checks the enabled flag each time.
 */
package datacollection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import compat.FirebaseContextHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data-collection flag: the stored value, else the manifest's, else true. */
@RunWith(RobolectricTestRunner.class)
public class DataCollectionPreferenceTest {
    private static final String KEY = "firebase_data_collection_default_enabled";

    @After
    public void stopKoin() {
        // Stops the global Koin context after each test so that none is left running into the next
        // one.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theStoredValueWinsThenTheManifestThenTrue() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is stored and the manifest has no entry, so enabled is true.
        assertTrue(new DataCollectionPreference(app, "app", null).enabled);

        Bundle metaData = new Bundle();
        metaData.putBoolean(KEY, false);
        // Puts the entry straight into the shadow package info's application meta-data, where it
        // is read as the manifest's value.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        assertFalse(new DataCollectionPreference(app, "app", null).enabled);

        // The stored value sits in the preference file whose name ends with the app name passed to
        // the constructor; commit() writes synchronously, so the next build sees it.
        FirebaseContextHolder.ContextProvider.get(app).getSharedPreferences("com.google.firebase.common.prefs:app", 0).edit()
                .putBoolean(KEY, true).commit();
        assertTrue(new DataCollectionPreference(app, "app", null).enabled);
    }
}
