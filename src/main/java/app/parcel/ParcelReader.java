/*
 * Reads a parcel laid out as header-prefixed fields. readHeader checks the object header and
 * returns where the object ends. Callers then read or skip each field by its header, and
 * ensureAtEnd confirms the reads stopped exactly at that end.
 */
package app.parcel;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

/**
 * Reads what app.common.ParcelWriter writes.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    /** Reads the object header (id 20293) and returns where the object ends. */
    public static int readHeader(Parcel in) {
        int header = in.readInt();
        int size = readSize(in, header);
        if ((header & 0xffff) != 20293) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        // The end is computed after any separate size int, so it points just past the object's
        // body.
        return in.dataPosition() + size;
    }

    public static Bundle readBundle(Parcel in, int header) {
        int size = readSize(in, header);
        int start = in.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle bundle = in.readBundle(ParcelReader.class.getClassLoader());
        // Seeking to start plus size drops anything the bundle read left unread, so the next
        // header is read from its own position.
        in.setDataPosition(start + size);
        return bundle;
    }

    public static void skipField(Parcel in, int header) {
        int size = readSize(in, header);
        in.setDataPosition(in.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel in, int end) {
        if (in.dataPosition() != end) {
            throw new BadParcelableException("Read past or short of the object's end " + end);
        }
    }

    /** A header with 0xffff in its high half is followed by the size; else the high half is it. */
    private static int readSize(Parcel in, int header) {
        if ((header & 0xffff0000) != 0xffff0000) {
            // For example, header 0x00100007 has high half 0x0010, so the size is 16 and no
            // further int is read.
            return (header >> 16) & 0xffff;
        }
        return in.readInt();
    }
}
