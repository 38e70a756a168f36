/*
 * The JavaScript bridge that the page calls as the "android" object, one instance per render. Its
 * @JavascriptInterface methods run on a WebView background thread. They write form flags directly
 * and post anything that touches views or host callbacks to the UI thread through
 * paymentForm.post. Before submit, onBeforeSubmit returns false and asks the host after 100 ms. If
 * the host does not prevent it, isBeforeSubmitAccepted is set and internalSubmit runs again, so
 * the next onBeforeSubmit returns true once. postParams reports success only after
 * TemplateFormWebViewClient has flagged a redirect.
 */
package com.brinovia.kontocloud.uicomponents.widget;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

class PaymentFormJsInterface {
    private final String paymentProvider;
    private final PaymentForm paymentForm;

    public PaymentFormJsInterface(PaymentForm paymentForm, String paymentProvider) {
        this.paymentForm = paymentForm;
        this.paymentProvider = paymentProvider;
    }

    /**
     * The host may call preventSubmit inside onBeforeSubmit. When it does not, the acceptance flag
     * lets the resubmission through the page's next onBeforeSubmit.
     */
    private void doBeforeSubmit(String responseByType, Map beforeSubmit) {
        PaymentForm.OnSubmitCallback.OnBeforeSubmitArgs beforeSubmitArgs = new PaymentForm.OnSubmitCallback.OnBeforeSubmitArgs(responseByType, beforeSubmit);
        this.paymentForm.onSubmitCallback.onBeforeSubmit(beforeSubmitArgs);
        if (!beforeSubmitArgs.isSubmitPrevented()) {
            this.paymentForm.isBeforeSubmitAccepted = true;
            this.paymentForm.internalSubmit();
        }
    }

    private void doError(String responseByType) {
        this.paymentForm.onSubmitCallback.onError(responseByType);
    }

    private void doFormLoaded() {
        this.paymentForm.hideLoading();
    }

    private void doValidElement(String responseByType, String validationStatus) {
        this.paymentForm.onValidationCallback.onValidateElement(PaymentForm.FormElement.valueOf(responseByType), Boolean.parseBoolean(validationStatus));
    }

    /**
     * The second argument receives the provider passed by postParams. Success is reported only
     * after a redirect was flagged, and that flag is consumed. For the bank-account provider the
     * option code is forced to BNKACCT.
     */
    private void doPostParams(String responseByType, String formPostParams) {
        // Values of length 0 or 1 are ignored, so an earlier value is kept.
        if (responseByType != null && responseByType.length() > 1) {
            this.paymentForm.formPostParams = responseByType;
        }

        if (this.paymentForm.isAlreadyRedirect) {
            this.paymentForm.isAlreadyRedirect = false;
            String paymentOptionCode = (String) this.paymentForm.processingPayments.get(this.paymentForm.authorizationToken);
            if (formPostParams.equals("Sepa")) {
                paymentOptionCode = "BNKACCT";
            }
            this.paymentForm.onSubmitCallback.onSuccess(paymentOptionCode, this.paymentForm.authorizationToken, this.paymentForm.formPostParams);
            // Cleared after reporting, so the same params are not sent with a later success.
            this.paymentForm.formPostParams = null;
        }
    }

    @JavascriptInterface
    public void androidLog(String responseByType) {
        Log.d(null, responseByType);
    }

    @JavascriptInterface
    public void continueValidationElement(String responseByType, String validationStatus) {
        this.paymentForm.continueValidationElement(responseByType, validationStatus);
    }

    @JavascriptInterface
    public boolean onBeforeSubmit(String responseByType, String isSubmitAllowed, String beforeSubmit) {
        // Returning true lets the page go on submitting. This happens once right after the host
        // accepted, or at any time when no submit callback is set.
        if (this.paymentForm.isBeforeSubmitAccepted || this.paymentForm.onSubmitCallback == null) {
            if (this.paymentForm.isBeforeSubmitAccepted) {
                this.paymentForm.isBeforeSubmitAccepted = false;
            }
            return true;
        }
        String paymentOptionCode;
        Log.d("PAYMENT_FORM", "BRAND " + responseByType);
        // The default template reports a brand name, which is mapped back to an option code; a
        // brand with no mapping throws. Other providers already report the code.
        if (this.paymentProvider.equals("Payon")) {
            paymentOptionCode = PaymentForm.getPaymentOptionCode(responseByType);
        } else {
            paymentOptionCode = responseByType;
        }
        // The code is stored under the second argument, which is the key that the success
        // reporting later looks up by authorizationToken.
        this.paymentForm.processingPayments.put(isSubmitAllowed, paymentOptionCode);
        // The JSON is parsed with Gson into a mutable copy. The loop then removes one null value
        // per pass until none remain, so the host never sees null values.
        Map hashMap = new HashMap((Map) new Gson().fromJson(beforeSubmit, new TypeToken<Map<String, String>>() {}.getType()));
        Collection values = hashMap.values();
        while (values.remove(null)) {

        }
        // Cleared so that internalSubmit, run again after the host accepts, is not blocked.
        this.paymentForm.isFormSubmitted = false;
        this.paymentForm.postDelayed(() -> doBeforeSubmit(paymentOptionCode, hashMap), 100);
        return false;
    }

    @JavascriptInterface
    public void onError(String responseByType, String paymentOptionCode) {
        this.paymentForm.isFormSubmitted = false;
        if (this.paymentForm.onSubmitCallback != null) {
            // The second argument is reported as the error text; nothing is posted when no submit
            // callback is set.
            this.paymentForm.post(() -> doError(paymentOptionCode));
        }
    }

    @JavascriptInterface
    public void onFormLoaded(String responseByType) {
        // isFormLoaded is set at once on the bridge thread, so getHttpBody can run even before the
        // spinner is hidden.
        this.paymentForm.isFormLoaded = true;
        this.paymentForm.post(() -> doFormLoaded());
    }

    @JavascriptInterface
    public void onValidElement(String responseByType, String validationStatus) {
        if (this.paymentForm.onValidationCallback != null) {
            // A failed field clears the submit guard so the user can submit again. An element name
            // outside FormElement makes valueOf throw when the posted task runs.
            if (!Boolean.parseBoolean(validationStatus)) {
                this.paymentForm.isFormSubmitted = false;
            }
            this.paymentForm.post(() -> doValidElement(responseByType, validationStatus));
        }
    }

    @JavascriptInterface
    public void postParams(String responseByType) {
        if (responseByType != null && responseByType.length() > 1) {
            // Stored right away on the bridge thread; doPostParams applies the same length rule
            // again on the UI thread.
            this.paymentForm.formPostParams = responseByType;
        }
        this.paymentForm.post(() -> doPostParams(responseByType, this.paymentProvider));
    }

    @JavascriptInterface
    public void formValidationError(String responseByType) {
        // Only the submit guard is cleared, so the next submit goes through.
        this.paymentForm.isFormSubmitted = false;
    }
}
