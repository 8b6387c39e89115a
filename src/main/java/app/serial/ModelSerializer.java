/*
 * Maps each model class to its serializer. ModelRegistryBuilder gathers the pairs in a mutable
 * map. build() copies that map into a new ModelSerializer, which wraps the copy read-only, so
 * later register calls on the same builder never change an instance that was already built.
 */
package app.serial;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The serializer of each model class, collected by ModelRegistryBuilder and fixed by build().
 */
public final class ModelSerializer {
    public final Map<Class<?>, Serializer<?>> serializers;

    private ModelSerializer(Map<Class<?>, Serializer<?>> serializers) {
        // Any attempt to write through this map throws UnsupportedOperationException.
        this.serializers = Collections.unmodifiableMap(serializers);
    }

    /** Serializes values of type T. */
    public interface Serializer<T> {
    }

    public static final class ModelRegistryBuilder {
        private final Map<Class<?>, Serializer<?>> serializers = new HashMap<>();

        /** A later serializer for the same class replaces the earlier one. */
        public <T> ModelRegistryBuilder register(Class<T> type, Serializer<? super T> serializer) {
            serializers.put(type, serializer);
            return this;
        }

        public ModelSerializer build() {
            return new ModelSerializer(new HashMap<>(serializers));
        }
    }
}
