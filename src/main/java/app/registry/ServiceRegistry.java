/*
 * Keeps instance factories in a map keyed by a mapping string. A second factory under a known key
 * is refused unless the call allows overriding. The eager-instance and scope sets start empty.
 */
package app.registry;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;

public final class ServiceRegistry {
    public final boolean allowOverrides;
    public HashSet<SingleInstanceFactory<?>> eagerInstances;
    public final HashMap<String, InstanceFactory<?>> factories;
    public final HashSet<Qualifier> scopes;

    public ServiceRegistry() {
        this(false);
    }

    public ServiceRegistry(boolean allowOverrides) {
        this.allowOverrides = allowOverrides;
        this.eagerInstances = new HashSet<>();
        this.factories = new HashMap<>();
        this.scopes = new HashSet<>();
    }

    /**
     * Only the allowOverride argument decides whether a repeated key is accepted; the
     * allowOverrides field is not read here. When a repeat is accepted, put replaces the earlier
     * factory under that key.
     */
    public final void register(String mapping, InstanceFactory<?> factory, boolean allowOverride) {
        Intrinsics.checkNotNullParameter(mapping, "mapping");
        Intrinsics.checkNotNullParameter(factory, "factory");
        if (!allowOverride && this.factories.containsKey(mapping)) {
            // the helper reports the duplicate mapping and is not expected to return
            ModuleKt.overrideError(factory, mapping);
            throw null;
        }
        this.factories.put(mapping, factory);
    }
}
