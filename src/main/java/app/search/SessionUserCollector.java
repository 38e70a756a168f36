/*
 * Coroutine body for the onEach step of UserFlowProvider's flow: each emitted UiEvent is handed to
 * the session's updateState before the value moves downstream. invoke builds a fresh instance
 * through create for every emission, so the value and continuation of one call never carry over
 * into another.
 */
package app.search;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.flow3.UiEvent;

import app.garage2.GarageStateHolder;

import app.result.Outcome;

public final class SessionUserCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserFlowProvider owner;
    public Object user;

    public SessionUserCollector(final UserFlowProvider $owner, final Continuation continuation) {
        super(2, continuation);
        this.owner = $owner;
    }

    @Override
    public final Continuation create(final Object value, final Continuation $completion) {
        final SessionUserCollector collector = new SessionUserCollector(this.owner, $completion);
        collector.user = value;
        return (Continuation)collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SessionUserCollector)this.create((UiEvent)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure. The body has no suspension point, so
        // it finishes in one pass and never returns the suspended marker.
        Outcome.throwOnFailure($result);
        UiEvent user = (UiEvent) this.user;
        ((GarageStateHolder)this.owner.session).updateState((UiEvent)user);
        return Unit.INSTANCE;
    }
}
