/*
 * Works out whether data collection starts enabled for a named store and keeps that flag together
 * with a publisher. A value saved in that name's private preferences file wins. Otherwise the
 * manifest metadata entry under the same key is used, and true is the fallback when the entry, the
 * package info or the package manager is absent.
 */
package datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import compat.FirebaseContextHolder;
import com.google.firebase.events.Publisher;

public final class DataCollectionPreference {
    public final Publisher callback;
    public boolean enabled;

    public DataCollectionPreference(Context context, String name, Publisher subscriberProvider) {
        Context app = FirebaseContextHolder.ContextProvider.get(context);
        // Each name gets its own preferences file, so instances built with different names keep
        // separate saved choices.
        SharedPreferences sharedPreferences = app.getSharedPreferences("com.google.firebase.common.prefs:" + name, Context.MODE_PRIVATE);

        this.callback = subscriberProvider;
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            this.enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
            return;
        }
        try {
            PackageManager packageManager = app.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo == null || applicationInfo.metaData == null || !applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    this.enabled = true;
                    return;
                } else {
                    this.enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    return;
                }
            }
            this.enabled = true;
            return;
        } catch (PackageManager.NameNotFoundException e) {
            this.enabled = true;
            return;
        }
    }
}
