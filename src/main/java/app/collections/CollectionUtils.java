package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Collection helpers under readable names, handing on to kotlin.collections.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> take(Iterable<? extends T> items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
