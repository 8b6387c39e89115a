/*
 * Keeps the given JSONObject itself rather than a copy, so later changes to that object show
 * through json.
 */
package storage;

import org.json.JSONObject;

/**
 * A config as read back from its JSON file.
 */
public final class JsonCacheParser {
    public final JSONObject json;

    private JsonCacheParser(JSONObject json) {
        this.json = json;
    }

    public static JsonCacheParser fromJson(JSONObject json) {
        return new JsonCacheParser(json);
    }
}
