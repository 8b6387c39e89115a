/*
 * Has the same shape as Disposer: one method with no arguments and no result.
 */
package app.internal;

public interface Releasable {

    void release();
}
