/*
 * Checks that the user-agent string lists the library versions given at construction, then those
 * in the registrar's set, each as name/version separated by spaces.
 */
package app.heartbeat;

import static org.junit.Assert.assertEquals;

import app.registry.ScopedContainer;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

public class UserAgentPublisherTest {
    @Test
    public void joinsGivenLibrariesThenRegisteredOnes() {
        Set<LibraryInfo> given = new LinkedHashSet<>();
        // This factory needs no container, so null is passed.
        given.add((LibraryInfo) LibraryVersionComponents.createLibraryVersion("fire-core", "20.4.2")
                .factory.createComponent(null));
        // The container answers null for every type, and the version lambda ignores its argument.
        ScopedContainer container = type -> null;
        given.add((LibraryInfo) LibraryVersionComponents.createLibraryVersionWithContext(
                "kotlin", context -> "1.9.0").factory.createComponent(container));
        ComponentDelegate registrar = new ComponentDelegate();
        UserAgentPublisher publisher = new UserAgentPublisher(given, registrar);
        // The given libraries appear in insertion order while the registrar's set is still empty.
        assertEquals("fire-core/20.4.2 kotlin/1.9.0", publisher.getUserAgent());
        ((Set<LibraryInfo>) registrar.delegate).add(new LibraryVersion("unity", "2021.3"));
        // The library added to the registrar's set after construction appears, so that set is read
        // on each call.
        assertEquals("fire-core/20.4.2 kotlin/1.9.0 unity/2021.3", publisher.getUserAgent());
    }
}
