/*
 * A one-argument suspend lambda that starts a plan load without the silent-loading notice and
 * returns Unit instead of the flow. ActivateSilentLoadLambda hands its flow back to the caller;
 * this one launches the flow itself in the default scope.
 */
package app.coroutine;

import app.collect.FlowUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.dispatch3.DefaultScope;
import app.functions.Function1;
import kotlin.Unit;
import app.result.Outcome;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class DeactivateSilentLoadLambda extends SuspendLambda implements Function1 {
    public final PlanSelector planSelector;

    public DeactivateSilentLoadLambda(PlanSelector planSelector, Continuation continuation) {
        super(1, continuation);
        this.planSelector = planSelector;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new DeactivateSilentLoadLambda(this.planSelector, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        DeactivateSilentLoadLambda lambda = (DeactivateSilentLoadLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is dropped, and Unit is returned in every case.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        // The flow goes to launchIn with the shared default scope rather than being collected
        // here, so this call does not wait for the load.
        FlowUtils.launchIn(this.planSelector.controller.loadPlans(new LoadingParams(false)), DefaultScope.instance);
        return Unit.INSTANCE;
    }
}
