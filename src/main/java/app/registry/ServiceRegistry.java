package app.registry;

import errors.RegistryErrors;

import java.util.HashMap;
import java.util.HashSet;

import checks.KotlinChecks;

import instances.Factory;
import instances.Key;

import observer.Observer;

public final class ServiceRegistry {
    public final boolean allowOverrides;
    public HashSet<Key<?>> keys;
    public final HashMap<String, Factory<?>> factories;
    public final HashSet<Observer> observers;

    public ServiceRegistry() {
        this(false);
    }

    public ServiceRegistry(boolean allowOverrides) {
        this.allowOverrides = allowOverrides;
        this.keys = new HashSet<>();
        this.factories = new HashMap<>();
        this.observers = new HashSet<>();
    }

    public final void register(String mapping, Factory<?> factory, boolean allowOverride) {
        KotlinChecks.checkNotNullParameter(mapping, "mapping");
        KotlinChecks.checkNotNullParameter(factory, "factory");
        // Duplicates are rejected unless this call's allowOverride is true. The allowOverrides
        // field is not consulted here.
        if (!allowOverride && this.factories.containsKey(mapping)) {
            // the helper reports the duplicate mapping and is not expected to return
            RegistryErrors.duplicateMapping(factory, mapping);
            // Throwing null raises NullPointerException if the helper ever returns.
            throw null;
        }
        // When overriding, put replaces the earlier factory for the mapping.
        this.factories.put(mapping, factory);
    }
}
