/*
 * Builds a LibraryVersion on request by taking the Context from the container and pairing the
 * extractor's result with the fixed name.
 */
package app.heartbeat;

import android.content.Context;

import app.registry.InstanceContainer;
import app.registry.InstanceFactory;
import app.registry.ScopedContainer;

public final class LibraryVersionComponent implements InstanceFactory {
    public final LibraryVersionComponents.VersionInfoExtractor<Context> extractor;
    public final String name;

    public LibraryVersionComponent(
            String name, LibraryVersionComponents.VersionInfoExtractor<Context> extractor) {
        this.name = name;
        this.extractor = extractor;
    }

    @Override
    public Object createComponent(InstanceContainer container) {
        // The container must be a ScopedContainer. A null result from the extractor makes the
        // LibraryVersion constructor throw.
        String version = this.extractor.extract((Context) ((ScopedContainer) container).get(Context.class));
        return new LibraryVersion(this.name, version);
    }
}
