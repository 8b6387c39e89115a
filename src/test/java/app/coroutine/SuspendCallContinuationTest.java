/*
 * Drives a SuspendCallContinuation by calling invokeSuspend directly, as the coroutine machinery
 * would, to check its states: the start runs the block, a resume returns its value, and any later
 * call fails.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

public class SuspendCallContinuationTest {
    /**
     * This completion ignores results, so the test sees only what invokeSuspend returns or throws.
     */
    private static final Continuation<Object> COMPLETION = new Continuation<>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };
    /**
     * The block returns the receiver's length and ignores its continuation.
     */
    private static final Function2<Object, Object, Object> LENGTH = (receiver, continuation) -> ((String) receiver).length();

    @Test
    public void runsTheBlockOnceReturnsTheResumeThenRefuses() {
        SuspendCallContinuation call = new SuspendCallContinuation(COMPLETION, EmptyCoroutineContext.INSTANCE, LENGTH, "rx");
        // The first call runs the block on "rx", giving length 2.
        assertEquals(2, call.invokeSuspend(Unit.INSTANCE));
        // The second call is a resume, and the value passed in comes back as is.
        assertEquals("x", call.invokeSuspend("x"));
        assertThrows(IllegalStateException.class, () -> call.invokeSuspend("y"));

        // A failed start rethrows its exception instead of running the block.
        IOException failure = new IOException();
        // With a null receiver, running the block would throw NullPointerException, so getting the
        // same IOException back shows the block was skipped.
        SuspendCallContinuation failed = new SuspendCallContinuation(COMPLETION, EmptyCoroutineContext.INSTANCE, LENGTH, null);
        assertSame(failure, assertThrows(IOException.class, () -> failed.invokeSuspend(ResultKt.createFailure(failure))));
    }
}
