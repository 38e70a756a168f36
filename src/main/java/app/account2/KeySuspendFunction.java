/*
 * One-argument suspend function bound to a Reducer and a key. Calling it with a continuation loads
 * that key through the Reducer's loader. invoke builds a fresh copy through create, so each call
 * has its own state and caller, then runs the body at once with Unit.
 */
package app.account2;

import app.result.Outcome;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class KeySuspendFunction extends SuspendLambda implements Function1<Object, Object> {
    public final Reducer this$0;
    public final String $key;

    public KeySuspendFunction(Reducer reducer, String str, Continuation continuation) {
        super(1, continuation);
        this.this$0 = reducer;
        this.$key = str;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Continuation create(Continuation continuation) {
        return new KeySuspendFunction(this.this$0, this.$key, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda, app.functions.Function1
    public final Object invoke(Object obj) {
        return ((KeySuspendFunction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming value passes through Outcome.throwOnFailure before the load. The load's
        // value is returned directly, so the body does not suspend.
        Outcome.throwOnFailure(obj);
        return this.this$0.loader.load(this.$key);
    }
}
