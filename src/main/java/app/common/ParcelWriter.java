/*
 * Writes Parcel fields as a header, a size and the data. The size is not known until the data is
 * written, so beginHeader writes 0 and returns the data start. finishHeader later goes back and
 * fills in the size. The two must be paired on the same Parcel, with no reposition in between.
 */
package app.common;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Writes fields as a header (0xffff in the high half, the id in the low half), a size and the data.
 * Read back by app.parcel.ParcelReader.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Starts a field whose size is filled in by finishHeader; returns where its data starts. */
    public static int beginHeader(Parcel out, int id) {
        out.writeInt(0xffff0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    /** Writes the size of the field started at start. */
    public static void finishHeader(Parcel out, int start) {
        int end = out.dataPosition();
        // Example: beginHeader at position 100 writes the header at 100 to 103 and 0 at 104 to
        // 107, then returns 108. If the data ends at 140, the code seeks to 104, writes 32 and
        // goes back to 140 for the next field.
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    /** A null bundle is left out. */
    public static void writeBundle(Parcel out, int id, Bundle bundle) {
        // A null bundle writes neither header nor size, so the reader finds no field with this id.
        if (bundle == null) {
            return;
        }
        int start = beginHeader(out, id);
        out.writeBundle(bundle);
        finishHeader(out, start);
    }
}
