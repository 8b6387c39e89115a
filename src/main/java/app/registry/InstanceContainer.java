package app.registry;

/**
 * What an InstanceFactory builds from; ScopedContainer is the form that hands out instances.
 */
public interface InstanceContainer {
}
