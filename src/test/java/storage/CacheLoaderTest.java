/*
 * Tests JsonFileLoader, which parses a stored JSON file into a JsonCacheParser and gives null for
 * a missing or unparsable file. It also tests CacheLoader, which runs that load on an executor and
 * returns a Task. Once a load has succeeded, later calls get the same Task back, but a failed Task
 * is replaced by a new one on the next load.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheLoaderTest {
    private static JsonFileStore store(Context context, String name, String text) throws Exception {
        // openFileOutput writes into the app's private files directory, and the JsonFileStore
        // built next reads that same name from there.
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(text.getBytes("UTF-8"));
        }
        return new JsonFileStore(context, name);
    }

    private static Task<?> completed(Task<?> task) throws InterruptedException {
        // Tasks finish on the executor's thread, so this polls every 5 ms; a task that never
        // completes would hang the test.
        while (!task.isComplete()) {
            Thread.sleep(5);
        }
        return task;
    }

    @Test
    public void loadsStoredConfigAndSharesTheTaskUntilALoadFails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JsonFileStore good = store(context, "a.json", "{\"k\":1}");
        JsonCacheParser loaded = (JsonCacheParser) new JsonFileLoader(good).call();
        assertEquals(1, loaded.json.getInt("k"));
        // A missing file and text that is not JSON both give null instead of throwing.
        assertNull(new JsonFileLoader(new JsonFileStore(context, "missing.json")).call());
        assertNull(new JsonFileLoader(store(context, "b.json", "oops")).call());

        // A single thread runs both loaders' work in the order it is submitted.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        CacheLoader loader = new CacheLoader(executor, good);
        Task<?> first = completed(loader.load());
        assertEquals(1, ((JsonCacheParser) first.getResult()).json.getInt("k"));
        assertSame(first, loader.load());
        // A store without a context fails its load, so the next load starts a new task.
        CacheLoader failing = new CacheLoader(executor, new JsonFileStore(null, "c.json"));
        Task<?> failed = completed(failing.load());
        assertNotSame(failed, failing.load());
    }
}
