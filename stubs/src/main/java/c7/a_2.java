// Stand-in for Google Mobile Ads' ad launcher: ads show nothing, so no launcher intent is opened.
package c7;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class a_2 {
    private a_2() {
    }

    public static boolean e(Context context, AdOverlayInfoParcel.LauncherInfo info, Object listener, Intent intent) {
        return false;
    }
}
