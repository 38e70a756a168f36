/*
 * Updates the fuel station screen state each time vehicle capabilities arrive. It stores the
 * PayToFuel capability status in the state. When that status is anything other than Active, it
 * applies a second copy of the state. The body never suspends and returns Unit.
 */
package app.fuelstation;

import app.theme.ResourceUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.license.SubscriptionLicenseState;
import app.result.Outcome;
import app.vehicle.delivery.Capabilities;
import app.vehicle.delivery.CapabilityId;

import kotlin.coroutines.Continuation;

public final class PayToFuelLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final FuelStationViewModel viewModel;

    public PayToFuelLambda(FuelStationViewModel fuelStationViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fuelStationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PayToFuelLambda payToFuelLambda = new PayToFuelLambda(this.viewModel, continuation);
        payToFuelLambda.L$0 = obj;
        return payToFuelLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        // The capabilities object that create stored in L$0 is read back here.
        Capabilities capabilities = (Capabilities) this.L$0;
        FuelStationViewModel fuelStationViewModel = this.viewModel;
        SubscriptionLicenseState capabilityStatus = ResourceUtils.getCapabilityStatus(capabilities, CapabilityId.PayToFuel);
        // 12287 is binary 10111111111111, so only bit 12 is clear. Bit 12 matches the argument
        // that carries capabilityStatus, so under the usual copy-mask rule only the status
        // changes.
        fuelStationViewModel.setState(FuelStationState.copy((FuelStationState) fuelStationViewModel.getState(), null, null, null, null, null, null, null, false, false, false, false, null, capabilityStatus, null, 12287));
        // Any status other than Active, including null, leads to the second update.
        if (capabilityStatus != SubscriptionLicenseState.Active) {
            // 15359 is binary 11101111111111, so only bit 10 is clear. Bit 10 matches the fourth
            // false argument, so that field is set to false and every other field is kept.
            fuelStationViewModel.setState(FuelStationState.copy((FuelStationState) fuelStationViewModel.getState(), null, null, null, null, null, null, null, false, false, false, false, null, null, null, 15359));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Capabilities before create stores it.
        return ((PayToFuelLambda) create((Capabilities) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
