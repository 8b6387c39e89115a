package ud;

/** A function that takes 1 argument. */
public interface l_2<P1, R> extends kotlin.Function<R> {
    /** Returns the result of invoking the function with given parameter. */
    R invoke(P1 param);
}
