package app.search;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import app.action3.FlowHelper;

import app.result.Outcome;

/**
 * Block run under the mutex; it turns the validator's PrimaryUserFlowProvider into a flow once the
 * lock is held.
 */
public final class PrimaryUserValidLambda extends SuspendLambda implements Function1<Object, Object> {
    public final PrimaryUserValidator owner;

    public PrimaryUserValidLambda(final PrimaryUserValidator $owner, final Continuation continuation) {
        super(1, continuation);
        this.owner = $owner;
    }

    @Override
    public final Continuation create(final Continuation $completion) {
        return (Continuation)(new PrimaryUserValidLambda(this.owner, $completion));
    }

    @Override
    public final Object invoke(Object p1) {
        return ((PrimaryUserValidLambda)this.create((Continuation)p1)).invokeSuspend(Unit.INSTANCE);
    }

    /** 1 once the provider's flow is being collected (the resumed call only ends the block). */
    public int label;

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before any flow is built.
        Outcome.throwOnFailure($result);
        // The flow is collected to its end, so its request runs and stores its result before the lock is let go.
        if (this.label == 0) {
            this.label = 1;
            if (FlowKt.collect(FlowHelper.producerFlow(this.owner.primaryUserCheck), this) == coroutineSuspended) return coroutineSuspended;
        }
        return Unit.INSTANCE;
    }
}
