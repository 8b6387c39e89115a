package functions;

/**
 * The same producer, under the name the custom-mix screens use.
 */
public interface ValueProducer<R> extends Producer<R> {
}
