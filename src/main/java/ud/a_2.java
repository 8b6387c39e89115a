package ud;

/** A function that takes zero arguments. */
public interface a_2<R> extends md.a_2<R> {

    /** Returns the result of invoking the function. */
    R invoke();
}
