// Stand-in for the ad shown when the bedtime reminder screen is left after saving; it shows nothing.
package androidx.databinding;

import android.app.Activity;

public final class ActivityHelpers {
    private ActivityHelpers() {
    }

    public static void prepareToLeave(Activity activity) {
    }
}
