package app.vehicle;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.screens2.VehicleStatusKt;
import app.vehicle.delivery.Capabilities;

import kotlin.coroutines.Continuation;

/**
 * Coroutine body that rebuilds the vehicle state from each Capabilities value it receives.
 */
public final class VehicleStatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VehicleViewModel viewModel;
    public Object value;

    /** The handler as a capability step takes it (app.vehicle.StateFlowCollector), before it runs. */
    public VehicleStatusCollector(VehicleViewModel vehicleViewModel) {
        this(vehicleViewModel, null);
    }

    public VehicleStatusCollector(VehicleViewModel vehicleViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vehicleViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VehicleStatusCollector vehicleStatusCollector = new VehicleStatusCollector(viewModel, continuation);
        // The received Capabilities value is stored on the new instance so that invokeSuspend can
        // read it.
        vehicleStatusCollector.value = obj;
        return vehicleStatusCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VehicleStatusCollector vehicleStatusCollector = (VehicleStatusCollector) create((Capabilities) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs straight through without suspending, so invoke always returns Unit.
        vehicleStatusCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in on resume before the state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // Always passes false for the second flag, whereas SessionStateCollector works out that
        // flag from the capabilities.
        // Until the first successful status (VehicleStatusCollector2 clears initialized); later capabilities keep its rows
        if (this.viewModel.getInitialized()) this.viewModel.setState(VehicleStatusKt.buildVehicleState((Capabilities) this.value, false));
        return Unit.INSTANCE;
    }
}
