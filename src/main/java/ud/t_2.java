package ud;

/** A function that takes 6 arguments. */
public interface t_2<P1, P2, P3, P4, P5, P6, R> extends kotlin.Function<R> {}
