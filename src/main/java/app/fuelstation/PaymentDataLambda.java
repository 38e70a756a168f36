/*
 * Fills the payment screen state each time a delivered vehicle arrives. It combines the vehicle's
 * VIN and licence plate, a string read from the state getter, and the fuel, station, pump and
 * payment type of the order fixed at construction. The body never suspends and returns Unit.
 */
package app.fuelstation;

import app.action3.FlowHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.fuel.LocalStartSessionParameters;
import app.fuel.PayToFuelFuel;
import app.fuel.PaymentType;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.meldenor.flow.StateGetter;
import app.result.Outcome;
import app.state5.BaseViewModel;
import app.vehicle.delivery.DeliveredVehicle;

import kotlin.coroutines.Continuation;

public final class PaymentDataLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final StateGetter stateGetter;
    public final LocalStartSessionParameters order;
    public final PaymentViewModel viewModel;

    public PaymentDataLambda(PaymentViewModel paymentViewModel, StateGetter stateGetter, LocalStartSessionParameters localStartSessionParameters, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentViewModel;
        this.stateGetter = stateGetter;
        this.order = localStartSessionParameters;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PaymentDataLambda paymentDataLambda = new PaymentDataLambda(this.viewModel, this.stateGetter, this.order, continuation);
        // The delivered vehicle for this run is kept in L$0 and cast back in invokeSuspend.
        paymentDataLambda.L$0 = obj;
        return paymentDataLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PaymentType paymentType;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        DeliveredVehicle deliveredVehicle = (DeliveredVehicle) this.L$0;
        BaseViewModel baseViewModel = this.viewModel;
        PaymentState paymentState = (PaymentState) baseViewModel.getState();
        // The getter is called on every run, so the string reflects its value at the moment each
        // vehicle arrives.
        String str = (String) FlowHelper.invoke(this.stateGetter);
        // order is used without a null check, so a null order throws here.
        LocalStartSessionParameters localStartSessionParameters = this.order;
        PayToFuelFuel payToFuelFuel = localStartSessionParameters.fuel;
        PaymentType orderPaymentType = localStartSessionParameters.getPaymentType();
        // Orders without a payment type are treated as postpay.
        if (orderPaymentType == null) {
            paymentType = PaymentType.Postpay;
        } else {
            paymentType = orderPaymentType;
        }
        // 258 is 256 + 2, which sets bits 1 and 8. Those bits pair with the false and the trailing
        // null, so those two fields keep their current values and the other seven are replaced.
        baseViewModel.setState(PaymentState.copy(paymentState, str, false, payToFuelFuel, localStartSessionParameters.stationId, localStartSessionParameters.getPumpId(), paymentType, deliveredVehicle.getVin(), deliveredVehicle.getLicensePlate(), null, 258));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaymentDataLambda) create((DeliveredVehicle) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
