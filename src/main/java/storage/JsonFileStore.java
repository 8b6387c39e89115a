/*
 * Holds the app context and the file name that the JSON file loader opens. The loader also locks
 * on this object while reading.
 */
package storage;

import android.content.Context;

import java.util.HashMap;

public final class JsonFileStore {
    public static final HashMap registry = new HashMap();
    public final Context context;
    public final String fileName;

    public JsonFileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
