/*
 * Exposes a single serializer for ModelRegistry values through INSTANCE; no other code can
 * construct one.
 */
package app.task;

import app.serial.ModelSerializer;

/**
 * The serializer of the model classes, registered in ModelRegistry.
 */
public final class TypeSerializer implements ModelSerializer.Serializer<ModelRegistry> {
    public static final TypeSerializer INSTANCE = new TypeSerializer();

    private TypeSerializer() {
    }
}
