package app.payload;

/**
 * What a model creates (app.task.ModelRegistry.createPayload); serialized by PayloadSerializer.
 */
public class Payload {
}
