/*
 * Builds one component from the given container.
 */
package app.registry;

public interface InstanceFactory {

    Object createComponent(InstanceContainer container);
}
