/*
 * Starts Koin with the Android context and the four app modules, then resolves every registered
 * definition by its primary type and qualifier; a null result fails with that definition's
 * description. It also checks that Repository and MixRepository resolve to a single instance. The
 * plain Application from @Config starts no Koin of its own, and the teardown's stopKoin lets each
 * test start Koin again.
 */
package di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import app.repository.Repository;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import repository.MixRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.instance.InstanceFactory;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModulesTest {
    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void theFourModulesResolveEveryDeclaredObject() {
        Koin koin = DefaultContextExtKt.startKoin(app -> {
            KoinExtKt.androidContext(app, RuntimeEnvironment.getApplication());
            app.modules(AppModule.module, DatabaseModule.module, RepositoryModule.module, ViewModelModule.module);
            return Unit.INSTANCE;
        }).getKoin();
        for (InstanceFactory<?> factory : koin.getInstanceRegistry().getInstances().values()) {
            // koin.get throws when a definition cannot be built, so a broken dependency fails the
            // test with an exception rather than at this assertion.
            assertNotNull(factory.getBeanDefinition().toString(),
                    koin.get(factory.getBeanDefinition().getPrimaryType(), factory.getBeanDefinition().getQualifier(), null));
        }
        // MainActivity's MixRepository is the repository the view models get.
        assertSame(koin.get(JvmClassMappingKt.getKotlinClass(Repository.class), null, null),
                koin.get(JvmClassMappingKt.getKotlinClass(MixRepository.class), null, null));
    }
}
