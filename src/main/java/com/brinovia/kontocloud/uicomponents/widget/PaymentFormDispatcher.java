/*
 * Turns an untyped target and an action code into a Runnable: codes 0 and 1 call the form-loaded
 * handler of PaymentForm$7 or PaymentForm$8, and any other code calls clearHiddenElementErrors on
 * a PaymentForm. The target is cast only when run executes, so its type must match the code.
 */
package com.brinovia.kontocloud.uicomponents.widget;

public final class PaymentFormDispatcher implements Runnable
{
	public final Object target;
    public final int action;

     public PaymentFormDispatcher(Object obj,int i) 
     {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch(this.action) {
            case 0: {
                PaymentForm$7.handleFormLoaded((PaymentForm$7)this.target);
                return;
            }
            case 1: {
                PaymentForm$8.handleFormLoaded((PaymentForm$8)target);
                return;
            }
            default: {
            	 ((PaymentForm) target).clearHiddenElementErrors();
                return;
            }
        }
    }
}
