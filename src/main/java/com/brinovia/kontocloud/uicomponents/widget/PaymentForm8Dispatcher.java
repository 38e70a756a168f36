/*
 * Binds a PaymentForm$8 target, two strings and an action code into a Runnable that later passes
 * both strings to one of two static handlers.
 */
package com.brinovia.kontocloud.uicomponents.widget;

public final class PaymentForm8Dispatcher implements Runnable
{
	public final String argument;
    public final int action;
    public final PaymentForm$8 target;
    public final String secondArgument;

    public PaymentForm8Dispatcher(PaymentForm$8 form,String argument,String secondArgument,int i) {
        this.action = i;
        this.target = form;
        this.argument = argument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final void run() {
        switch(this.action) {
            case 0: {
                PaymentForm$8.handlePostParams(target, argument,secondArgument);
                return;
            }
            // Any code other than 0 runs the valid-element handler.
            default: {
                PaymentForm$8.handleValidElement(target, argument,secondArgument);
            }
        }
    }
}
