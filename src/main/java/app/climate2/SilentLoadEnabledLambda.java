/*
 * A one-argument suspend action owned by LoadingFlowProvider. It returns a load flow, rather than
 * launching one, built by the owner's LoadFlowProvider with isNotifySilentLoading set to true.
 * create makes a fresh instance bound to the same owner, and invoke returns whatever invokeSuspend
 * returns, so the caller receives the flow itself.
 */
package app.climate2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Outcome;
import kotlin.coroutines.Continuation;

public final class SilentLoadEnabledLambda extends SuspendLambda implements Function1 {
    public final LoadingFlowProvider owner;

    public SilentLoadEnabledLambda(LoadingFlowProvider provider, Continuation continuation) {
        super(1, continuation);
        this.owner = provider;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SilentLoadEnabledLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((SilentLoadEnabledLambda) this.create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        return this.owner.flowProvider.createLoadFlow(new SilentLoadingParams(true));
    }
}
