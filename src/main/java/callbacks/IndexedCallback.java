/*
 * Pairs a target object with an int that selects which of its callbacks applies.
 */
package callbacks;

/** A listener entry: the object to tell and the number of its callback to run. */
public final class IndexedCallback {
  public final Object target;
  public final int kind;

  public IndexedCallback(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }
}
