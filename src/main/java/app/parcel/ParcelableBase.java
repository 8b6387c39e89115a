/*
 * Fixes describeContents at 0, so no subclass declares file descriptors.
 */
package app.parcel;

import android.os.Parcelable;

/**
 * A Parcelable whose subclasses only write themselves.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
