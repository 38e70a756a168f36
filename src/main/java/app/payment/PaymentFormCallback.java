/*
 * Adapts the PaymentForm widget's submit callbacks to a single Function1. Each callback is turned
 * into one event object, which is passed to onResult.
 */
package app.payment;

import com.brinovia.kontocloud.uicomponents.widget.PaymentForm;
import kotlin.jvm.functions.Function1;

public final class PaymentFormCallback implements PaymentForm.OnSubmitCallback {
    public final Function1 onResult;

    public PaymentFormCallback(Function1 function1) {
        this.onResult = function1;
    }

    @Override // com.brinovia.kontocloud.uicomponents.widget.PaymentForm.OnSubmitCallback
    public final void onBeforeSubmit(PaymentForm.OnSubmitCallback.OnBeforeSubmitArgs onBeforeSubmitArgs) {
        // The before-submit arguments are dropped, and a new BeforeSubmit is sent on each call.
        this.onResult.invoke(new BeforeSubmit());
    }

    @Override // com.brinovia.kontocloud.uicomponents.widget.PaymentForm.OnSubmitCallback
    public final void onCancel() {
        // Cancel sends the shared cancelled constant rather than a new object.
        this.onResult.invoke(PaymentOutcome.cancelled);
    }

    @Override // com.brinovia.kontocloud.uicomponents.widget.PaymentForm.OnSubmitCallback
    public final void onError(String str) {
        this.onResult.invoke(new OnError(str));
    }

    @Override // com.brinovia.kontocloud.uicomponents.widget.PaymentForm.OnSubmitCallback
    public final void onSuccess(String str, String str2) {
        // The two-argument success overload sends null as the third value, so both overloads reach
        // onResult as an OnSuccess.
        this.onResult.invoke(new OnSuccess(str, str2, (String) null));
    }

    @Override // com.brinovia.kontocloud.uicomponents.widget.PaymentForm.OnSubmitCallback
    public final void onSuccess(String str, String str2, String str3) {
        this.onResult.invoke(new OnSuccess(str, str2, str3));
    }
}
