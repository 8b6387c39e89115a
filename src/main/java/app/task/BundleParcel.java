/*
 * Parcelable wrapper around one Bundle. The bundle is written as a single header-framed object,
 * and CREATOR reads it back.
 */
package app.task;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.ParcelWriter;
import app.parcel.ParcelableBase;

public final class BundleParcel extends ParcelableBase {

    public Bundle bundle;

    public BundleParcel(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override public final void writeToParcel
            (Parcel out, int flags) {
        // 20293 is the object header marker; the bundle is field 2.
        final int header =
                ParcelWriter.beginHeader(out,
                        20293);

        ParcelWriter.writeBundle(out, 2,

                bundle);

        // finishHeader receives the value beginHeader returned, so the two calls must enclose
        // every field write.
        ParcelWriter.finishHeader(out, header);
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<BundleParcel> CREATOR =
           new BundleParcelCreator();
}
