/*
 * Holds the suspended state of PaymentViewModel.submitPayment as a Kotlin continuation. On resume
 * it stores the result and calls submitPayment again with itself.
 */
package app.fuelstation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowNextContinuation extends ContinuationImpl {
    public PaymentViewModel flow;
    public Object result;
    public int label;
    public final PaymentViewModel owner;

    public FlowNextContinuation(PaymentViewModel paymentViewModel, Continuation continuation) {
        super(continuation);
        this.owner = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumed call, so submitPayment can tell it
        // apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.submitPayment(this.owner, null, this);
    }
}
