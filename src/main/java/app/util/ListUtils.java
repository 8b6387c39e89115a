package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * List helpers under readable names, handing on to kotlin.collections.
 */
public final class ListUtils {
    private ListUtils() {
    }

    // A new list with the same elements, so later changes to the source do not show in it.
    public static <T> List<T> copy(List<? extends T> list) {
        return CollectionsKt.toMutableList(list);
    }
}
