/*
 * Folds each received ErrorResult into the VehicleViewModel state through reduceState and
 * setState. create makes a per-call copy that carries the value, invoke builds that copy and runs
 * it straight away, and invokeSuspend applies the change and finishes without suspending.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.flow3.ErrorResult;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ConnectionStatusCollector2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VehicleViewModel viewModel;
    public Object value;

    public ConnectionStatusCollector2(VehicleViewModel vehicleViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vehicleViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConnectionStatusCollector2 connectionStatusCollector2 = new ConnectionStatusCollector2(viewModel, continuation);
        // The value is stored on the new copy, not on this instance, so a single template can
        // serve many emissions.
        connectionStatusCollector2.value = obj;
        return connectionStatusCollector2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A value that is not an ErrorResult, or a second argument that is not a Continuation,
        // causes a ClassCastException. The result of invokeSuspend is discarded and Unit is
        // returned.
        ConnectionStatusCollector2 connectionStatusCollector2 = (ConnectionStatusCollector2) create((ErrorResult) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        connectionStatusCollector2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is thrown here, so no state change happens for
        // it.
        kotlin.ResultKt.throwOnFailure(obj);
        ErrorResult errorResult = (ErrorResult) this.value;
        VehicleViewModel vehicleViewModel = this.viewModel;
        // The reduction reads the view model's current state, so the order in which emissions
        // arrive decides the final state.
        vehicleViewModel.setState(vehicleViewModel.reduceState(errorResult));
        return Unit.INSTANCE;
    }
}
