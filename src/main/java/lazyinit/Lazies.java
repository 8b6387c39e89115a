package lazyinit;

import app.shared.AppUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Lazy values by thread-safety mode (1 synchronized, 2 publication, 3 none), as AppUtils makes
 * them.
 */
public final class Lazies {
    private Lazies() {
    }

    public static <T> Lazy<T> create(int mode, Function0<? extends T> initializer) {
        return AppUtils.createLazy(mode, initializer);
    }
}
