package functions;

import kotlin.jvm.functions.Function0;

/**
 * A function with no argument that produces a value, as Kotlin's Function0.
 */
public interface Producer<R> extends Function0<R> {
}
