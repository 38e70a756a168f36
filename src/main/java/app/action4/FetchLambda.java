/*
 * Runs a one-argument suspend lambda that asks the repository of the given SearchFlowFactory for a
 * flow built from the stored key.
 */
package app.action4;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class FetchLambda extends SuspendLambda implements Function1<Object, Object> {
    public final SearchFlowFactory store;
    public final String key;

    public FetchLambda(SearchFlowFactory searchFlowFactory0, String s, Continuation continuation0) {
        super(1, continuation0);
        this.store = searchFlowFactory0;
        this.key = s;
    }

    @Override
    public final Continuation create(Continuation continuation0) {
        return new FetchLambda(this.store, this.key, continuation0);
    }

    @Override
    public final Object invoke(Object object0) {
        // Each invocation builds a fresh instance through create, so repeated calls never share
        // coroutine state, then runs it with Unit as the initial result.
        return ((FetchLambda)this.create(((Continuation)object0))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; nothing here suspends, so the flow from createFlow
        // is returned directly.
        ResultKt.throwOnFailure(object0);
        return this.store.repository.createFlow(this.key);
    }
}
