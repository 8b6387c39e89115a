/*
 * Wraps a SharedPreferences instance supplied by the caller and exposes it as a public final
 * field.
 */
package storage;

import android.content.SharedPreferences;

import java.util.Date;

public final class PrefsHolder {
    public final SharedPreferences prefs;
    static {
        new Date(-1L);
        new Date(-1L);
    }

    public PrefsHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
