/*
 * Suspend lambda run for each UiEvent: Loading events are ignored, and every other event updates
 * the owner's StateUseCase state and then stamps its validity tracker.
 */
package app.state7;

import app.cache2.ValidityTracker;
import app.flow3.Loading;
import app.flow3.SuccessResult;
import app.flow3.UiEvent;
import app.vehicle3.PriceInfoValue;
import app.usecase.StateUseCase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The event handled by this instance; create sets it before invokeSuspend reads it.
     */
    public Object input;
    public final VinFlowFactory owner;

    public ResultCollector(VinFlowFactory flowFactory, Continuation continuation) {
        super(2, continuation);
        this.owner = flowFactory;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a fresh instance, so one event's input is never overwritten by the next.
        ResultCollector collector = new ResultCollector(this.owner, continuation);
        collector.input = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultCollector) create((UiEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; the body has no suspension point, so it finishes in
        // one call.
        ResultKt.throwOnFailure(result);
        UiEvent event = (UiEvent) input;
        if (!(event instanceof Loading)) {
            UseCase useCase = this.owner.useCase;
            // A SuccessResult must carry a PriceInfoValue, or the cast throws; any other
            // non-Loading event, such as an error, stores null.
            PriceInfoValue value = event instanceof SuccessResult ? (PriceInfoValue) ((SuccessResult) event).value : null;
            StateUseCase stateUseCase = (StateUseCase) useCase;
            stateUseCase.state.update(value);
            ((ValidityTracker) stateUseCase.validity).stamp();
        }
        return Unit.INSTANCE;
    }
}
