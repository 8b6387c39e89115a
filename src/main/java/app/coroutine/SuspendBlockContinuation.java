/*
 * Runs a two-argument suspending block once against a receiver, using a label that moves from 0 to
 * 1 to 2. The first invokeSuspend starts the block, and a later resume hands back the block's
 * outcome.
 */
package app.coroutine;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

public final class SuspendBlockContinuation extends RestrictedContinuationImpl {

    public int label;
    public final Object receiver;
    public final Function2 block;
    public final Continuation completion;

    public SuspendBlockContinuation(
        Continuation completion, Function2 block, Object receiver) {
        super(completion);
        this.completion = completion;
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Label 0 starts the block. Label 1 means the block is running and the next resume ends
        // it. Label 2 means done, so any further call throws.
        int state = this.label;
        if (state != 0) {
            if (state == 1) {
                this.label = 2;
                ResultKt.throwOnFailure(result);
                return result;
            } else {
                throw new IllegalStateException("This coroutine had already completed");
            }
        } else {
            this.label = 1;
            ResultKt.throwOnFailure(result);
            Function2 function = this.block;
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 2);
            // The block receives this object as its continuation. If it suspends, its later resume
            // re-enters invokeSuspend with label 1.
            return function.invoke(this.receiver, this);
        }
    }
}
