/*
 * Checks the builder's required key: with context and settings set but no key, build throws
 * IllegalStateException, and once the key is set it builds.
 */
package app.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import b8.gf0;
import b8.lm;
import b8.of0;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InjectorBuilderTest {
    @Test
    public void buildsOnlyWithItsKeySet() {
        of0 parent = new of0();
        InjectorBuilder builder = new InjectorBuilder(parent);
        builder.context = RuntimeEnvironment.getApplication();
        builder.settings = new lm();
        assertThrows(IllegalStateException.class, builder::build);

        builder.key = "unit";
        gf0 component = builder.build();
        // The built object keeps the very same parent instance and the key exactly as given.
        assertSame(parent, component.parent);
        assertEquals("unit", component.key);
    }
}
