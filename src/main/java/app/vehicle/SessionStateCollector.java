/*
 * A coroutine body that turns each received Capabilities into a complete new vehicle state. It
 * passes the capabilities and the access flag computed from them to
 * VehicleStatusKt.buildVehicleState, then stores the result with setState. create copies this
 * lambda and attaches the capabilities, invoke runs that copy at once and returns Unit, and
 * invokeSuspend never suspends.
 */
package app.vehicle;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.screens2.VehicleStatusKt;
import app.vehicle.delivery.Capabilities;
import app.vehicle.status.AccessPermissions;

import kotlin.coroutines.Continuation;

public final class SessionStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VehicleViewModel viewModel;
    public Object value;

    /** The handler as a capability step takes it (app.vehicle.StateFlowCollector), before it runs. */
    public SessionStateCollector(VehicleViewModel vehicleViewModel) {
        // A null continuation gives an instance that holds only the view model. create later makes
        // the copy that actually runs, with a real continuation and the value.
        this(vehicleViewModel, null);
    }

    public SessionStateCollector(VehicleViewModel vehicleViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vehicleViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SessionStateCollector sessionStateCollector = new SessionStateCollector(viewModel, continuation);
        sessionStateCollector.value = obj;
        return sessionStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A value that is not a Capabilities, or a second argument that is not a Continuation,
        // throws ClassCastException before any work is done.
        SessionStateCollector sessionStateCollector = (SessionStateCollector) create((Capabilities) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sessionStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Capabilities capabilities = (Capabilities) this.value;
        // Both arguments come from the same capabilities object, so the access flag always matches
        // the state built from it. Java evaluates isAccessAllowed before calling
        // buildVehicleState, and the whole state is replaced rather than copied.
        this.viewModel.setState(VehicleStatusKt.buildVehicleState(capabilities, AccessPermissions.isAccessAllowed(capabilities)));
        return Unit.INSTANCE;
    }
}
