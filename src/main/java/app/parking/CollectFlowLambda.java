package app.parking;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.result.Outcome;

import app.action3.FlowHelper;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

public final class CollectFlowLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public final CombinedFlowProvider source;
    /** 1 once the load was started (this body is resumed with its result). */
    public int label;

    @Override
    public final Continuation create(Continuation continuation) {
        return new CollectFlowLambda(this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((CollectFlowLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        // Resumed once the load settled: the refresh is done
        if (label++ > 0) return Unit.INSTANCE;
        // The report's load collected up to its first settled result (its step keeps it in the report's holder)
        return app.collect.FlowUtils.firstSettled((kotlinx.coroutines.flow.Flow) FlowHelper.execute(this.source.collector), this);
    }

    public CollectFlowLambda(CombinedFlowProvider combinedFlowProvider, Continuation continuation) {
        super(1, continuation);
        this.source = combinedFlowProvider;
    }
}
