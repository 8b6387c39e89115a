package app.errors;

import kotlin.collections.CollectionsKt;

/**
 * Index errors under a readable name, handing on to kotlin.collections.
 */
public final class IndexErrors {
    private IndexErrors() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
