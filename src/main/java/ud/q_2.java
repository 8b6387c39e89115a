package ud;

/** A function that takes 3 arguments. */
public interface q_2<P1, P2, P3, R> extends kotlin.Function<R> {
  /** Returns the result of invoking the function with given parameters. */
  R f(P1 p1, P2 p2, P3 p3);
}
