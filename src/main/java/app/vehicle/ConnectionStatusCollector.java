/*
 * A coroutine body that receives an ErrorResult and folds it into the VehicleViewModel state by
 * passing it to reduceState and storing the result with setState. create copies the lambda and
 * attaches the incoming value. invoke builds such a copy and runs it at once, and invokeSuspend
 * does the update without suspending.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.flow3.ErrorResult;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ConnectionStatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VehicleViewModel viewModel;
    public Object value;

    public ConnectionStatusCollector(VehicleViewModel vehicleViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vehicleViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConnectionStatusCollector connectionStatusCollector = new ConnectionStatusCollector(viewModel, continuation);
        // Each emission runs on a fresh copy that holds its own value, so concurrent calls do not
        // overwrite one another's input.
        connectionStatusCollector.value = obj;
        return connectionStatusCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an ErrorResult and the second a Continuation, or the casts
        // throw. invoke returns Unit whatever invokeSuspend gives back.
        ConnectionStatusCollector connectionStatusCollector = (ConnectionStatusCollector) create((ErrorResult) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        connectionStatusCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // When a failure Result is passed in, it is rethrown here before the state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        ErrorResult errorResult = (ErrorResult) this.value;
        VehicleViewModel vehicleViewModel = this.viewModel;
        // reduceState runs before setState, so the new state is derived from the state as it was
        // when this emission arrived.
        vehicleViewModel.setState(vehicleViewModel.reduceState(errorResult));
        return Unit.INSTANCE;
    }
}
