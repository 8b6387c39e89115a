package app.payload;

/**
 * A payload that reports an error; serialized by ErrorPayloadSerializer.
 */
public class ErrorPayload {
}
