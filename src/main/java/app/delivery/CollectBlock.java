/*
 * A one-argument suspend block that, when run, returns the Flow built from the owning
 * CombinedFlowProvider's flowFactory. CombinedFlowProvider hands a fresh instance with a null
 * continuation to EnrollmentScreenKt.withMutexLock. invoke then makes a copy bound to the caller's
 * continuation and runs it.
 */
package app.delivery;

import app.action3.FlowHelper;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class CollectBlock extends SuspendLambda implements Function1<Object, Object> {

    public final CombinedFlowProvider owner;

    public CollectBlock(CombinedFlowProvider combinedFlowProvider, Continuation continuation) {
        super(1, continuation);
        this.owner = combinedFlowProvider;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new CollectBlock(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call gets its own instance tied to the given continuation, and the body is entered
        // with Unit as the resumed value.
        return ((CollectBlock) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);

        // Get the Flow from the CombinedFlowProvider's flowFactory
        return FlowHelper.toFlow(this.owner.flowFactory);
    }
}
