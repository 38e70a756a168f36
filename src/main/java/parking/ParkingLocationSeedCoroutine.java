/*
 * Suspend lambda that receives Capabilities and replaces ParkingPaymentViewModel's whole state
 * with a fixed ParkingState: literal location strings, DEMO_PLATE, DEFAULT_CARD and the EvraNex
 * capability status taken from the received capabilities. create copies the argument into a new
 * instance, and invoke runs that instance at once with Unit.
 */
package parking;

import app.vehicle.delivery.Capabilities;
import app.vehicle.delivery.CapabilityId;
import app.license.SubscriptionLicenseState;
import app.fuel.PaymentCard;
import results.ResultUtils;
import vehicle.CapabilityUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class ParkingLocationSeedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Carries the lambda argument from create to invokeSuspend, which receives only the resume
     * value.
     */
    public Object capabilities;
    public final ParkingPaymentViewModel viewModel;

    public ParkingLocationSeedCoroutine(ParkingPaymentViewModel parkingPaymentViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = parkingPaymentViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ParkingLocationSeedCoroutine parkingLocationSeedCoroutine = new ParkingLocationSeedCoroutine(this.viewModel, continuation);
        parkingLocationSeedCoroutine.capabilities = obj;
        return parkingLocationSeedCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ParkingLocationSeedCoroutine) create((Capabilities) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Only the capability status below depends on this input; every other value in the new
        // state is a constant.
        Capabilities capabilities = (Capabilities) this.capabilities;
        PaymentCard paymentCard = ParkingPaymentViewModel.DEFAULT_CARD;
        ParkingPaymentViewModel parkingPaymentViewModel = this.viewModel;
        SubscriptionLicenseState capabilityStatus = CapabilityUtils.getCapabilityStatus(capabilities, CapabilityId.EvraNex);
        // A new ParkingState is set rather than a copy, so any plate, card or other value already
        // in the state is replaced.
        parkingPaymentViewModel.setState(new ParkingState("Budapester Strasse", "Budapester Strasse, 01069 Dresden, DE", "10601061", ParkingPaymentViewModel.DEMO_PLATE, ParkingPaymentViewModel.DEFAULT_CARD, capabilityStatus, 385874424));
        // Completes on its first run without suspending.
        return unit;
    }
}
