/*
 * Hands out a task that reads the JSON cache file on the given executor. Calls are synchronized,
 * so a running or successful task is shared by all callers, and a new read starts only after a
 * failure.
 */
package storage;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class CacheLoader {
    public static final HashMap registry = new HashMap();
    public final ExecutorService executor;
    public final JsonFileStore store;
    public Task task;

    public CacheLoader(ExecutorService executorService, JsonFileStore jsonFileStore) {
        this.executor = executorService;
        this.store = jsonFileStore;
        this.task = null;
    }

    public final synchronized Task<JsonCacheParser> load() {
        Task deferredTask = this.task;
        // A new load starts only when no task exists yet, or the previous one has completed without
        // success.
        if (deferredTask == null || (deferredTask.isComplete() && !this.task.isSuccessful())) {
            this.task = Tasks.call(this.executor, new JsonFileLoader(this.store));
        }
        // A loader result of null, such as for a missing file, still counts as success, so it is
        // kept and never retried.
        return this.task;
    }
}
