/*
 * Supplies one fixed object to every request. The container is never consulted, so all callers
 * share that same reference.
 */
package app.values;

import app.registry.InstanceContainer;
import app.registry.InstanceFactory;

/**
 * Hands out the same given instance whatever the container holds.
 */
public final class ConstantInstanceFactory implements InstanceFactory {
    public final Object value;

    public ConstantInstanceFactory(Object value) {
        this.value = value;
    }

    @Override
    public Object createComponent(InstanceContainer container) {
        return value;
    }
}
