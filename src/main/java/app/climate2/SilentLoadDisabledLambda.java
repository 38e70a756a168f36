/*
 * A one-argument suspend action owned by ModeCommandProvider and handed to DelayedResult in
 * buildStateFlow. Each run builds a load flow with isNotifySilentLoading set to false, launches it
 * with FlowUtils.launchIn in DefaultScope.INSTANCE, and returns Unit.
 */
package app.climate2;

import app.collect.FlowUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.dispatch3.DefaultScope;
import app.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Outcome;
import kotlin.coroutines.Continuation;

public final class SilentLoadDisabledLambda extends SuspendLambda implements Function1 {
    public final ModeCommandProvider owner;

    public SilentLoadDisabledLambda(ModeCommandProvider provider, Continuation continuation) {
        super(1, continuation);
        this.owner = provider;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SilentLoadDisabledLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        SilentLoadDisabledLambda lambda = (SilentLoadDisabledLambda) this.create((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        // Passing false keeps this load flow's silent-loading flag off, unlike the flow that
        // SilentLoadEnabledLambda builds.
        FlowUtils.launchIn(this.owner.flowProvider.createLoadFlow(new SilentLoadingParams(false)), DefaultScope.INSTANCE);
        return Unit.INSTANCE;
    }
}
