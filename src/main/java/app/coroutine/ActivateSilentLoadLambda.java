/*
 * A one-argument suspend lambda that asks the provider's plan loader for a plan-loading flow with
 * the silent-loading notice switched on. It returns that flow as its result.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.functions.Function1;
import kotlin.Unit;
import app.result.Outcome;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class ActivateSilentLoadLambda extends SuspendLambda implements Function1 {
    public final ClimateFlowProvider provider;

    public ActivateSilentLoadLambda(ClimateFlowProvider climateFlowProvider, Continuation continuation) {
        super(1, continuation);
        this.provider = climateFlowProvider;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ActivateSilentLoadLambda(this.provider, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a new instance tied to the passed continuation and runs it with Unit.
        return ((ActivateSilentLoadLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure. The body has no suspension point, so the
        // loader's flow comes back directly.
        Outcome.throwOnFailure(obj);
        return this.provider.climateController.loadPlans(new LoadingParams(true));
    }
}
