/*
 * Suspend lambda that restarts the departure stream as a side effect: invokeSuspend builds the
 * stream with silent loading off, launches it in DefaultScope.instance and returns Unit.
 * DepartureRepositoryFacade places it in the DelayedResult of each subscription.
 */
package app.departures;

import app.collect.FlowUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.dispatch3.DefaultScope;
import app.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.result.Outcome;
import kotlin.coroutines.Continuation;

public final class DepartureSaveLambda extends SuspendLambda implements Function1 {

    public DepartureSaveLambda(DepartureRepositoryFacade departureTimerRepositorySource, Continuation continuation) {
        super(1, continuation);
        this.owner = departureTimerRepositorySource;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new DepartureSaveLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        DepartureSaveLambda lambda = (DepartureSaveLambda) create((Continuation) obj);
        Unit timer = Unit.INSTANCE;
        // The copy's return value is dropped; invoke returns Unit whatever invokeSuspend returns,
        // though an exception from it still propagates.
        lambda.invokeSuspend(timer);
        return timer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons slug = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed value is rethrown before the stream is launched.
        Outcome.throwOnFailure(obj);
        FlowUtils.launchIn(this.owner.useCase.streamDepartures(new DepartureParams(false)), DefaultScope.instance);
        return Unit.INSTANCE;
    }

    public final DepartureRepositoryFacade owner;
}
