/*
 * A single-method callback that configures whatever object it is given.
 */
package app.internal;

public interface Configurer {

    void configure(Object obj);
}
