package storage;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import r8.a0_2;
import r8.i;
import r8.l_2;

/**
 * One loader per store; load is synchronized so concurrent callers get the same pending task.
 */
public final class CacheLoader {
    public static final HashMap registry = new HashMap();
    public final ExecutorService executor;
    public final JsonFileStore store;
    public a0_2 task;

    public CacheLoader(ExecutorService executorService, JsonFileStore jsonFileStore) {
        this.executor = executorService;
        this.store = jsonFileStore;
        this.task = null;
    }

    public final synchronized i<JsonCacheParser> load() {
        a0_2 deferredTask = this.task;
        // A new load starts only when no task exists yet, or the previous one reports n() true and
        // o() false.
        if (deferredTask == null || (deferredTask.n() && !this.task.o())) {
            ExecutorService executorService = this.executor;
            JsonFileStore jsonFileStore = this.store;
            this.task = (a0_2) l_2.c(executorService, new JsonFileLoader(jsonFileStore));
        }
        return this.task;
    }
}
