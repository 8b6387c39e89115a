/*
 * No initial value is set, so get() returns null on each thread until that thread stores one.
 */
package resources;

import android.util.TypedValue;

/**
 * One reusable TypedValue per thread for resource lookups.
 */
public final class ThreadLocalTypedValue {
    private ThreadLocalTypedValue() {
    }

    public static final ThreadLocal<TypedValue> typedValue = new ThreadLocal<>();
}
