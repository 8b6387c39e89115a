/*
 * Checks how ServiceRegistry.register treats a second factory under a taken name: it is refused
 * with DefinitionOverrideException when the last argument is false, and it replaces the first when
 * the argument is true.
 */
package app.registry;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Collections;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.error.DefinitionOverrideException;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.qualifier.QualifierKt;

public class ServiceRegistryTest {
    /**
     * Builds a Koin factory for a String definition qualified "root" whose lambda returns value;
     * each call makes a distinct factory, so assertSame can tell them apart.
     */
    private static InstanceFactory<String> factory(String value) {
        return new FactoryInstanceFactory<>(new BeanDefinition<>(QualifierKt.named("root"),
                Reflection.getOrCreateKotlinClass(String.class), null, (scope, parameters) -> value,
                Kind.Factory, Collections.emptyList()));
    }

    @Test
    public void duplicateNameIsRefusedUnlessOverridingIsAllowed() {
        ServiceRegistry registry = new ServiceRegistry();
        InstanceFactory<String> first = factory("a");
        InstanceFactory<String> second = factory("b");
        registry.register("Foo", first, false);
        assertThrows(DefinitionOverrideException.class, () -> registry.register("Foo", second, false));
        // The refused call leaves the first factory in place.
        assertSame(first, registry.factories.get("Foo"));
        registry.register("Foo", second, true);
        assertSame(second, registry.factories.get("Foo"));
    }
}
