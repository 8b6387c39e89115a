/*
 * Provides the single serializer instance for ErrorPayload values; the private constructor leaves
 * INSTANCE as the only one.
 */
package app.task;

import app.payload.ErrorPayload;
import app.serial.ModelSerializer;

/**
 * The serializer of ErrorPayload, registered in ModelRegistry.
 */
public final class ErrorPayloadSerializer implements ModelSerializer.Serializer<ErrorPayload> {
    public static final ErrorPayloadSerializer INSTANCE = new ErrorPayloadSerializer();

    private ErrorPayloadSerializer() {
    }
}
