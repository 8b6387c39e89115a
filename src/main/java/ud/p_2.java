package ud;

/** A function that takes 2 arguments. */
public interface p_2<P1, P2, R> extends kotlin.Function<R> {
    /** Returns the result of invoking the function with given parameters. */
    R g(P1 p1, P2 p2);
}
