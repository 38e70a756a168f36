/*
 * Suspend lambda of arity one that CombinedFlowFactory hands to withMutexLock. When run, it checks
 * the resume value with Outcome.throwOnFailure and then returns the flow produced from the
 * factory's FlowFactory.
 */
package app.flows;

import app.action3.FlowHelper;
import app.result.Outcome;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class LoadLambda extends SuspendLambda implements Function1<Object, Object> {
    public final CombinedFlowFactory owner;

    public LoadLambda(CombinedFlowFactory combinedFlowFactory, Continuation continuation) {
        super(1, continuation);
        this.owner = combinedFlowFactory;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new LoadLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Treats the single argument as the continuation and starts the body with Unit as the
        // resume value.
        return ((LoadLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        return FlowHelper.produce(this.owner.mapper);
    }
}
