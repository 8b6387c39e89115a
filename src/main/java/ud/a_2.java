package ud;

/** A function that takes zero arguments. */
public interface a_2<R> extends kotlin.Function<R> {

    /** Returns the result of invoking the function. */
    R invoke();
}
