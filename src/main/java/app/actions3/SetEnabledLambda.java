/*
 * Single-argument suspend lambda that submits a ParamsData built with true to the owning
 * ClimateFlowProvider's client, and returns whatever submit returns.
 */
package app.actions3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class SetEnabledLambda extends SuspendLambda implements Function1 {
    public final ClimateFlowProvider owner;

    public SetEnabledLambda(ClimateFlowProvider climateFlowProvider, Continuation continuation) {
        super(1, continuation);
        this.owner = climateFlowProvider;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SetEnabledLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Makes a fresh copy bound to the given continuation and runs it with Unit. The value from
        // submit is passed straight back to the caller.
        return ((SetEnabledLambda)this.create((Continuation)obj)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before anything is submitted.
        ResultKt.throwOnFailure(obj);
        return this.owner.client.submit(new ParamsData(
                true));
    }
}
