/*
 * Keeps listeners in a HashSet, so adding one already present by equals has no effect; HashSet is
 * unsynchronized, which is why callers must lock it. The executor is only stored here.
 */
package storage;

import callbacks.IndexedCallback;

import java.util.HashSet;
import java.util.concurrent.Executor;

/**
 * The listeners told about config values; callers lock {@link #listeners} while they change it.
 */
public final class ListenerRegistry {
    public final Executor executor;
    public final HashSet<IndexedCallback> listeners = new HashSet<>();

    public ListenerRegistry(Executor executor) {
        this.executor = executor;
    }
}
