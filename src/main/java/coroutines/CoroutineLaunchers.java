/*
 * Lets Java code start a coroutine in a scope, with an optional context chosen by a Kotlin-style
 * default mask.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Coroutine launches for Java callers, handing on to kotlinx.coroutines. The mask marks which
 * arguments take their defaults: bit 1 the context, bit 2 the start mode.
 */
public final class CoroutineLaunchers {
    private CoroutineLaunchers() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // For example, mask 1 ignores the given context and uses EmptyCoroutineContext. Mask 0
        // keeps the given context unless it is null.
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        // The scope's own context is combined with ctx. The returned Job can cancel or join the
        // block.
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, block);
    }
}
