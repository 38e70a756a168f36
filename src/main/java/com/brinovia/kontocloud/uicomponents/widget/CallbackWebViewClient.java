/*
 * Turns navigations in the payment WebView into OnSubmitCallback events on the owning PaymentForm;
 * it serves every provider that does not use TemplateFormWebViewClient. Both framework overloads
 * feed one private Uri check. That check matches the navigation's prefix against a list built from
 * fixed callback addresses and the configured redirect URL. A match marks the form finished so
 * later matches are ignored until render resets the flag. Host callbacks are posted to the UI
 * thread. After each page load, queued JavaScript calls are replayed after a short delay.
 */
package com.brinovia.kontocloud.uicomponents.widget;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Iterator;

class CallbackWebViewClient extends WebViewClient {
    /**
     * Set at construction; only onPageFinished reads it, to decide whether the spinner may be
     * hidden.
     */
    private final String paymentProvider;
    private final  PaymentForm paymentForm;
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // This overload is the one used below API 24. Both overloads reach the same Uri-based
        // check, so interception does not depend on the platform level.
        return shouldOverrideUrlLoading(Uri.parse(url));
    }
    
    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(request.getUrl());
    }
    
    /**
     * Runs 400 ms after a page finishes. The spinner stays when the delayed-success flow has
     * already set isPayuFinished, so the page loaded behind the callback stays hidden until
     * onSuccess fires. Queued calls are flushed and then cleared. isWebViewLoaded then lets
     * setElementVisible send later calls at once instead of queueing them.
     */
    private void doFinishPageLoad(String paymentProvider) {
        if (!paymentProvider.equals("PaymentOS") || !paymentForm.isPayuFinished) {
            paymentForm.hideLoading();
        }
        paymentForm.performJSCalls(paymentForm.jsCalls);
        paymentForm.jsCalls.clear();
        paymentForm.isWebViewLoaded = true;
    }

    private void doCancel() {
        paymentForm.isFormFinished = true;
        paymentForm.onSubmitCallback.onCancel();
    }

    /**
     * The extra string here is the payer id query value. It is null for every provider except the
     * one that adds the success and cancel addresses, and then the two-argument onSuccess is used.
     */
    private void doSuccessSecondary(String formPostParams, String paymentOptionCode) {
        if (formPostParams == null) {
            this.paymentForm.onSubmitCallback.onSuccess(paymentOptionCode, this.paymentForm.authorizationToken);
        } else{
            this.paymentForm.onSubmitCallback.onSuccess(paymentOptionCode, this.paymentForm.authorizationToken, formPostParams);
        }
    }

    private void doSuccessPrimary(String formPostParams, String paymentOptionCode) {
        if (formPostParams == null) {
            this.paymentForm.onSubmitCallback.onSuccess(paymentOptionCode, this.paymentForm.authorizationToken);
        } else{
            this.paymentForm.onSubmitCallback.onSuccess(paymentOptionCode, this.paymentForm.authorizationToken, formPostParams);
        }
    }

    public CallbackWebViewClient(PaymentForm paymentForm, String paymentProvider) {
        this.paymentForm = paymentForm;
        this.paymentProvider = paymentProvider;
    }

    /**
     * Returns true to keep the WebView on its current page after a match. The redirect URL is
     * compared without its query, so a navigation to that path with any query string of its own
     * still matches by prefix.
     */
    private boolean shouldOverrideUrlLoading(Uri url) {
        ArrayList<String> urls;
        String str;
        // Nothing is intercepted without a callback to notify, or once the form has finished; this
        // keeps one payment from reporting success twice.
        if (this.paymentForm.onSubmitCallback != null && !this.paymentForm.isFormFinished) {
            urls = new ArrayList();
            urls.add("https://www.checkout-host.example/callbacks/payon/");
            str = this.paymentForm.options.getRedirectUrl();
            if (str != null) {
                urls.add(str);
            }

            if (this.paymentForm.options.getPaymentProvider().equals("PayPal")) {
                urls.add("https://www.checkout-host.example/callbacks/paypal/success/");
                urls.add("https://www.checkout-host.example/callbacks/paypal/cancel/");
            }

            str = url.toString();
            Iterator it = urls.iterator();
            while (it.hasNext()) {
                String _url = (String) it.next();
                if (str.startsWith(this.paymentForm.getUrlWithoutParameters(_url))) {
                    // Cancel is checked before the token lookup, so cancelling works even when no
                    // option code was recorded.
                    if (_url.equals("https://www.checkout-host.example/callbacks/paypal/cancel/")) {
                        this.paymentForm.post(() -> doCancel());
                        return true;
                    }
                    // The entry is written by render for a single-option form, or by the
                    // JavaScript bridge's onBeforeSubmit. A missing entry throws here, on the
                    // WebView callback path.
                    String paymentOptionCode = (String) this.paymentForm.processingPayments.get(this.paymentForm.authorizationToken);
                    if (paymentOptionCode == null) {
                        throw new IllegalStateException("Payment option code not found for '" + this.paymentForm.authorizationToken + "'");
                    }
                    String payerId;
                    if (this.paymentForm.options.getPaymentProvider().equals("PayPal")) {
                        payerId = url.getQueryParameter("PayerID");
                    } else {
                        payerId = null;
                    }
                    // For this provider the spinner is shown, both flags are set, and success is
                    // reported 3000 ms later. The method returns false, so the WebView still loads
                    // the callback page in the meantime.
                    if (this.paymentForm.options.getPaymentProvider().equals("PaymentOS")) {
                        this.paymentForm.showLoading();
                        this.paymentForm.isPayuFinished = true;
                        this.paymentForm.isFormFinished = true;
                        this.paymentForm.getUiHandler().postDelayed(() -> doSuccessPrimary(payerId, paymentOptionCode), 3000);
                        return false;
                    }
                    // The form is marked finished before posting, so a second matching navigation
                    // before the post runs is already ignored.
                    this.paymentForm.isFormFinished = true;
                    this.paymentForm.post(() -> doSuccessSecondary(payerId, paymentOptionCode));
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        // Finishing work is deferred 400 ms on the form's UI handler rather than run inside this
        // callback.
        paymentForm.getUiHandler().postDelayed(() -> doFinishPageLoad(paymentProvider), 400L);
    }
    
}
