/*
 * Packs a target, a string, a second Serializable argument and an action code into a Runnable that
 * later calls one of three static handlers. The target and the second argument are cast only
 * inside run, so a type that does not match the chosen code fails with ClassCastException there,
 * not at construction.
 */
package com.brinovia.kontocloud.uicomponents.widget;

import java.io.Serializable;
import java.util.HashMap;

public final class PaymentForm7Dispatcher implements Runnable
{

	public final String argument;
    public final int action;
    public final Object target;
    public final Object secondArgument;

    public PaymentForm7Dispatcher(Object obj,String str,Serializable str2,int i) 
    {
        this.action = i;
        this.target = obj;
        this.argument = str;
        this.secondArgument = str2;
    }

    @Override
    @SuppressWarnings("unchecked")
	public final void run() {
        switch(this.action) {
            case 0: {
                PaymentForm$7.deliverSuccessSecondary((PaymentForm$7)target, argument, (String) secondArgument);
                return;
            }
            case 1: {
                PaymentForm$7.deliverSuccessPrimary((PaymentForm$7)target, argument, (String) secondArgument);
                return;
            }
            // Any code other than 0 and 1 lands here, and this branch needs a PaymentForm$8 target
            // and a HashMap argument.
            default: {
            	PaymentForm$8.handleBeforeSubmit((PaymentForm$8)target, argument, (HashMap)secondArgument);
                return;
            }
        }
    }
}
