/*
 * Provides one shared serializer for Payload values, reached through INSTANCE because the
 * constructor is private.
 */
package app.task;

import app.payload.Payload;
import app.serial.ModelSerializer;

/**
 * The serializer of Payload, registered in ModelRegistry.
 */
public final class PayloadSerializer implements ModelSerializer.Serializer<Payload> {
    public static final PayloadSerializer INSTANCE = new PayloadSerializer();

    private PayloadSerializer() {
    }
}
