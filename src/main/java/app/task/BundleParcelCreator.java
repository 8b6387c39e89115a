package app.task;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class BundleParcelCreator
        implements Parcelable.Creator {
    /**
     * Reads a {@code BundleParcel}
     * from a {@code Parcel}.
     * @param in a {@link Parcel} object
     * @return a {@code BundleParcel}
     *         object
     */
    @Override public final BundleParcel
            createFromParcel(Parcel in) {
        final int end =
                ParcelReader.readHeader(in);

        Bundle bundle = null;

        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The field id is held in the low 16 bits of the header.
            switch (('\uffff')
                    & header) {

                case 2:
                    bundle =

                  ParcelReader.readBundle(in,header);
                    break;

                default:
                    ParcelReader.skipField(in, header);
                    break;
            }

        }

        // Runs after the loop, so the read position is compared with end before the object is
        // built.
        ParcelReader.ensureAtEnd(in, end);
        return new BundleParcel(bundle);
    }

    @Override public final BundleParcel[]
            newArray(int size) {
        return new BundleParcel[size];
    }
}
