// Stand-in for Google Mobile Ads' AdOverlayInfoParcel: the overlay description AppUtils.launchAdOverlay reads (fields under the SDK's short names).
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class AdOverlayInfoParcel implements Parcelable {
    /** The overlay type; 4 with no ad view (c) opens the ad's own launcher intent. */
    public int k;
    public Object c;
    public VersionInfo m = new VersionInfo();
    public ClickListener b;
    public OverlayListener y;
    public ActivityHolder d;
    public LauncherInfo a;
    public Object i;

    public static final class VersionInfo {
        /** Whether the client jar is used. */
        public boolean d;
    }

    public interface ClickListener {
        void G();
    }

    public interface OverlayListener {
        void w();
    }

    public interface ActivityHolder {
        Activity o();
    }

    public static final class LauncherInfo {
        /** Whether the launcher should start from the holder's activity. */
        public boolean j;
        public Intent i;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only k and has no CREATOR; the real parcel writes every field.
        dest.writeInt(k);
    }
}
