/*
 * Holds the suspended state of PaymentViewModel.checkLicensePlate as a Kotlin continuation. On
 * resume it stores the result and calls checkLicensePlate again with itself.
 */
package app.fuelstation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowStartContinuation extends ContinuationImpl {
    public PaymentViewModel flow;
    public Object result;
    public int label;
    public final PaymentViewModel owner;

    public FlowStartContinuation(PaymentViewModel paymentViewModel, Continuation continuation) {
        super(continuation);
        this.owner = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumed call, so checkLicensePlate does
        // not treat it as a fresh start.
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.checkLicensePlate(this.owner, null, this);
    }
}
