/*
 * Callable that reads the store's whole file from app-private storage, parses it as a JSON object
 * and converts that with the cache parser. A missing file or malformed JSON yields null, while
 * other I/O errors propagate to the caller.
 */
package storage;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFileLoader implements Callable {
    public final JsonFileStore store;

    public JsonFileLoader(JsonFileStore jsonFileStore) {
        this.store = jsonFileStore;
    }

    @Override
    public final Object call() throws IOException {
        Object object = null;
        JsonFileStore jsonFileStore = this.store;
        // This locks on the store object, so reads run one at a time against any other code that
        // synchronizes on the same store.
        synchronized (jsonFileStore) {
            FileInputStream inputStream;
            try {
                inputStream = jsonFileStore.context.openFileInput(jsonFileStore.fileName);
            } catch (FileNotFoundException notFound) {
                return null;
            }
            try {
                int length = inputStream.available();
                byte[] bytes = new byte[length];
                inputStream.read(bytes, 0, length);
                String json = new String(bytes, "UTF-8");
                JSONObject jSONObject = new JSONObject(json);
                object = JsonCacheParser.fromJson(jSONObject);
            } catch (JSONException | FileNotFoundException ignored) {
                // unreadable content yields null
            } finally {
                inputStream.close();
            }
            return object;
        }
    }
}
