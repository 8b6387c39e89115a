package app.shared;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Lazy values by thread-safety mode, as AppUtils makes them, under the name App uses.
 */
public final class m_2 {
    private m_2() {
    }

    public static <T> Lazy<T> c(int mode, Function0<? extends T> initializer) {
        return AppUtils.createLazy(mode, initializer);
    }
}
