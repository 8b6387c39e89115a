/*
 * A single-method source whose callers must handle a null result.
 */
package providers;

/** Hands out an instance when asked, or null when there is none. */
public interface Provider<T> {
  T get();
}
