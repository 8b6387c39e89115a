package app.heartbeat;

import android.content.Context;

import app.registry.InstanceContainer;
import app.registry.InstanceFactory;
import app.registry.ScopedContainer;

public final class LibraryVersionComponent implements InstanceFactory {
    public final LibraryVersionComponents.VersionInfoExtractor<Context> factory;
    public final String name;

    public LibraryVersionComponent(
            String name, LibraryVersionComponents.VersionInfoExtractor<Context> factory) {
        this.name = name;
        this.factory = factory;
    }

    @Override
    public Object createComponent(InstanceContainer container) {
        String libraryName = this.name;
        // The container must be a ScopedContainer holding a Context; a null extracted version
        // makes LibraryVersion throw NullPointerException.
        String version = this.factory.extract((Context) ((ScopedContainer) container).get(Context.class));
        return new LibraryVersion(libraryName, version);
    }
}
