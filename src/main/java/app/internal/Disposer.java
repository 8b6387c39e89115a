/*
 * A one-method interface whose method takes and returns nothing.
 */
package app.internal;

public interface Disposer {

    void dispose();
}
