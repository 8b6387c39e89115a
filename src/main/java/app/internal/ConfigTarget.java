/*
 * Receives one value to apply; the value's type is not constrained here.
 */
package app.internal;

public interface ConfigTarget {

    void apply(Object value);
}
