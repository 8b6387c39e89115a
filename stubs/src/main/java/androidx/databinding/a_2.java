// Stand-in for the ad shown after the bedtime reminder is switched on in Settings; it shows nothing.
package androidx.databinding;

import androidx.fragment.app.FragmentActivity;

public final class a_2 {
    private a_2() {
    }

    public static void a(FragmentActivity activity) {
    }
}
