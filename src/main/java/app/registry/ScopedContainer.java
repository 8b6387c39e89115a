/*
 * Looks up instances by class, and callers cast the untyped Object result.
 */
package app.registry;

public interface ScopedContainer extends InstanceContainer {

    /**
     * The instance of the type that a registration required.
     */
    Object get(Class<?> type);
}
