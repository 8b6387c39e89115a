/*
 * Abstract base whose subclasses each produce a Payload. Its static initializer builds one shared
 * ModelSerializer that maps this type, Payload and ErrorPayload to their serializers.
 */
package app.task;

import app.payload.ErrorPayload;
import app.payload.Payload;
import app.serial.ModelSerializer;

public abstract class ModelRegistry {

    public static final ModelSerializer registry;
    // Registers the serializers for this type and its payload types.
    static {
        ModelSerializer.ModelRegistryBuilder builder =
            new ModelSerializer.ModelRegistryBuilder();

        builder.register(ModelRegistry.class,
            TypeSerializer.INSTANCE);

        builder.register(Payload.class,
                PayloadSerializer.INSTANCE);

        builder.register(ErrorPayload.class,
                ErrorPayloadSerializer.INSTANCE);

        // The JVM runs the static block once, on first use of the class, so every caller shares
        // this registry.
        registry = builder.build();
    }

    public abstract Payload createPayload();
}
