/*
 * Holds an action code, a target and one argument, and when run calls one of three static
 * callbacks. Code 0 passes a WebResourceError to PaymentForm$6, code 1 passes a string to
 * PaymentForm$7, and any other code passes a string to PaymentForm$8. Casts happen only inside
 * run, so a wrong target or argument type fails there with ClassCastException.
 */
package com.brinovia.kontocloud.uicomponents.widget;

import android.webkit.WebResourceError;

public final class WebViewCallbackDispatcher implements Runnable
{
	public final Object target;
    public final int action;
    public final Object argument;

    public WebViewCallbackDispatcher(int action,Object target,Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch(this.action) {
            case 0 : {
                PaymentForm$6.notifyReceivedError((PaymentForm$6)target,(WebResourceError)argument);
                return;
            }
            case 1 : {
                PaymentForm$7.finishPageLoad((PaymentForm$7)target, (String) argument);
                return;
            }
            default: {

            	 PaymentForm$8.handleError((PaymentForm$8)target,(String)argument);
            	 return;
            }
        }
    }
}
