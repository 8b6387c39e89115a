/*
 * A static helper that turns a context into its device-protected storage counterpart. The private
 * constructors and the single instance keep it stateless.
 */
package compat;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

/** Gives the context whose storage can be read before the user unlocks the device. */
public final class FirebaseContextHolder {
    public static final FirebaseContextHolder instance = new FirebaseContextHolder();

    private FirebaseContextHolder() {
    }

    public static final class ContextProvider {
        private ContextProvider() {
        }

        // Device-protected storage exists from Android 7.0 (API 24); older versions have only one.
        public static Context get(Context context) {
            // A context that is already device-protected is returned unchanged, so passing in the
            // result again yields the same object.
            if (Build.VERSION.SDK_INT < 24 || ContextCompat.isDeviceProtectedStorage(context)) {
                return context;
            }
            // Files and preferences opened through the returned context live apart from the normal
            // credential-protected storage.
            return ContextCompat.createDeviceProtectedStorageContext(context);
        }
    }
}
