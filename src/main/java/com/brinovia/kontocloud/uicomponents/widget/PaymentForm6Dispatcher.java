/*
 * Binds a PaymentForm$6 target and an action code into a Runnable that later calls one of two
 * static handlers with that target.
 */
package com.brinovia.kontocloud.uicomponents.widget;

public final
class PaymentForm6Dispatcher
implements
Runnable
{
    public final PaymentForm$6 target;
    public final int action;

    public PaymentForm6Dispatcher(PaymentForm$6 form,int i) {
        this.action = i;
        this.target = form;
    }

    @Override
    public final void run() {
        // Code 0 runs the deselection handler; any other value, not only 1, runs the invalid-token
        // handler.
        switch(this.action) {
            case 0: {
                PaymentForm$6.onPaymentOptionDeselected(this.target);
                return;
            }default: {
                PaymentForm$6.revealInvalidTokenError(this.target);
                return;
            }
        }
    }
}
