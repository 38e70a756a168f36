/*
 * Chooses which warnings capability the view model uses, based on a capabilities result. On a
 * SuccessResult it searches the capability list and stores the chosen CapabilityId in
 * WarningsState; every other UiEvent is ignored. invoke creates a copy carrying the emitted event
 * and runs its body at once, and that body finishes without suspending.
 */
package app.vehicle.health;

import app.flow3.SuccessResult;
import app.flow3.UiEvent;

import app.vehicle.delivery.Capabilities;
import app.vehicle.delivery.Capability;
import app.vehicle.delivery.CapabilityId;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;


public final class WarningsCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;
    public final WarningsViewModel viewModel;

    public WarningsCollector(WarningsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WarningsCollector warningsCollector = new WarningsCollector(this.viewModel, continuation);
        warningsCollector.value = obj;
        return warningsCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WarningsCollector warningsCollector = (WarningsCollector)
                create((UiEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        warningsCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Starts as the suspension marker but is reused below as the search cursor, ending as the
        // matching Capability or null.
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        UiEvent event = (UiEvent) this.value;
        if (event instanceof SuccessResult) {
            Iterable iterable = ((Capabilities) ((SuccessResult) event).value).getCapabilities();
            WarningsViewModel warningsViewModel = this.viewModel;
            WarningsState state = (WarningsState) warningsViewModel.getState();
            Iterator it = ((Iterable) iterable).iterator();
            // Linear search for the first capability whose id is VehicleHealthWarningsWithWakeUp.
            // The loop exits with null when none matches.
            while (true) {
                if (!it.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it.next();
                if (((Capability) obj2).capabilityId ==
                        CapabilityId.VehicleHealthWarningsWithWakeUp)
                    break;
            }
            Capability capability = (Capability) obj2;
            CapabilityId capabilityId;
            // Without a match the id falls back to VehicleHealthWarnings. For example, [A,
            // VehicleHealthWarningsWithWakeUp] yields the wake-up id, while [A, B] or an empty
            // list yields VehicleHealthWarnings.
            if (capability == null || (capabilityId = capability.capabilityId) == null) {
                capabilityId = CapabilityId.VehicleHealthWarnings;
            }
            // Mask 4094 applies only the first argument, the capability, and keeps all other
            // state.
            warningsViewModel.setState(WarningsState.copy$default(state, capabilityId, false, false, null, null, false, null, false, false, null, null, null, 4094));
        }
        return Unit.INSTANCE;
    }
}
