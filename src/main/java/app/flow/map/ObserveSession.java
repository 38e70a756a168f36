/*
 * Suspend lambda, run in a coroutine scope, that applies a fetched vehicle status to
 * VentilationViewModel and then starts follow-up work. It first rebuilds the ControlState from the
 * status, the time provider, and whether the session request is in progress. It may then launch an
 * ActionRunner for the request and an EventDispatcher for the status. create carries the captured
 * status and request to the new instance and stores the scope argument in L$0.
 */
package app.flow.map;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import app.flow3.SuccessResult;

import app.flow3.UiEvent;

import app.emitter.OperationRequest;

import app.ui9.ChargingSessionComposables;

import app.ui9.StatusTextHelpers;

import app.ui9.VehicleStatusKt;

import app.ventilation.VentilationStatus;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.result.Outcome;

public final class ObserveSession extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null; a null request skips the ActionRunner launch and is passed to isInProgress as
     * is.
     */
    public final OperationRequest $sessionResponse;
    /**
     * Must be a SuccessResult whose value is a VentilationStatus; invokeSuspend casts it twice and
     * throws ClassCastException otherwise.
     */
    public final UiEvent $vehicleStatus;
    public Object L$0;
    public final VentilationViewModel this$0;

    public ObserveSession(VentilationViewModel ventilationViewModel, UiEvent uiEvent, OperationRequest operationRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = ventilationViewModel;
        this.$vehicleStatus = uiEvent;
        this.$sessionResponse = operationRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UiEvent uiEvent = this.$vehicleStatus;
        OperationRequest operationRequest = this.$sessionResponse;
        ObserveSession observeSession = new ObserveSession(this.this$0, uiEvent, operationRequest, continuation);
        observeSession.L$0 = obj;
        return observeSession;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ObserveSession observeSession = (ObserveSession) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        observeSession.invokeSuspend(unit);
        // invokeSuspend never suspends; it only sets state and launches, so invoke returns Unit
        // itself.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // State is set before either launch, so both started coroutines start from the updated
        // state.
        this.this$0.setState(StatusTextHelpers.withStatusInfo((ControlState) this.this$0.getState(), (VentilationStatus) ((SuccessResult) this.$vehicleStatus).value, this.this$0.timeProvider, ChargingSessionComposables.isInProgress(this.$sessionResponse)));
        OperationRequest operationRequest = this.$sessionResponse;
        if (operationRequest != null) {
            // ActionRunner is launched in the view model's own scope, not in the lambda's scope,
            // so cancelling the lambda's scope does not cancel it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionRunner(operationRequest, this.this$0, null));
        }
        // The dispatcher starts only when the status state counts as running and isInProgress is
        // false for the request; for example, a running state with a request that is in progress
        // starts nothing here.
        if (VehicleStatusKt.isRunning(((VentilationStatus) ((SuccessResult) this.$vehicleStatus).value).getState()) && !ChargingSessionComposables.isInProgress(this.$sessionResponse)) {
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventDispatcher(this.this$0, this.$vehicleStatus, null));
        }
        return Unit.INSTANCE;
    }
}
