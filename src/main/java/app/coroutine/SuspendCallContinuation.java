/*
 * Runs a two-argument suspending block once against a receiver, like the restricted variant, but
 * takes the coroutine context explicitly and passes it to ContinuationImpl. The label goes from 0
 * (not started) to 1 (running) to 2 (done). Each resume re-enters invokeSuspend.
 */
package app.coroutine;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

public final class SuspendCallContinuation extends ContinuationImpl {


    public final Object receiver;
    public final Function2 block;
    public final CoroutineContext context;
    public final Continuation completion;
    public int label;


    public SuspendCallContinuation(
        Continuation completion, CoroutineContext context,
        Function2 block, Object receiver) {
        super(completion, context);
        this.completion = completion;
        this.context = context;
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public Object invokeSuspend(Object result) {
        int state = this.label;
        if (state != 0) {
            if (state == 1) {
                // This is the resume after the block suspended: a failure is rethrown, otherwise
                // the resumed value becomes the result.
                this.label = 2;
                ResultKt.throwOnFailure(result);
                return result;
            } else {
                throw new IllegalStateException("This coroutine had already completed");
            }
        } else {
            // The label is set before the block runs, so a resume that arrives while the block is
            // suspended takes the label-1 branch.
            this.label = 1;
            ResultKt.throwOnFailure(result);
            Function2 function = this.block;
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 2);
            // This continuation is passed as the block's continuation, so the block resumes into
            // this state machine.
            return function.invoke(this.receiver, this);
        }
    }
}
