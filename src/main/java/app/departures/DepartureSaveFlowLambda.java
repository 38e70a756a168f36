/*
 * Suspend lambda that, when run, returns a new departure stream from the initializer's use case
 * with silent loading turned on. create copies the lambda for a given continuation, and invoke
 * runs that copy at once with Unit.
 */
package app.departures;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.result.Outcome;
import kotlin.coroutines.Continuation;

public final class DepartureSaveFlowLambda extends SuspendLambda implements Function1 {

    public DepartureSaveFlowLambda(DepartureInitializer departureTimersSource, Continuation continuation) {
        super(1, continuation);
        this.owner = departureTimersSource;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new DepartureSaveFlowLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((DepartureSaveFlowLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons slug = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed value is rethrown here, before any stream is built.
        Outcome.throwOnFailure(obj);
        return this.owner.useCase.streamDepartures(new DepartureParams(true));
    }

    public final DepartureInitializer owner;
}
