package app.search;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import app.action3.FlowHelper;

import app.result.Outcome;

/**
 * Block run under the mutex; it turns the validator's GuestUsersFlowProvider into a flow once the
 * lock is held.
 */
public final class GuestUsersValidLambda extends SuspendLambda implements Function1<Object, Object> {
    public final GuestUsersValidator owner;

    public GuestUsersValidLambda(final GuestUsersValidator $owner, final Continuation continuation) {
        super(1, continuation);
        this.owner = $owner;
    }

    @Override
    public final Continuation create(final Continuation $completion) {
        return (Continuation)(new GuestUsersValidLambda(this.owner, $completion));
    }

    @Override
    public final Object invoke(Object p1) {
        return ((GuestUsersValidLambda)this.create((Continuation)p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before any flow is built.
        Outcome.throwOnFailure($result);
        return FlowHelper.producerFlow(this.owner.guestUsersCheck);
    }
}
