/*
 * Drives the form for the template-based providers. It leaves navigation to the WebView and
 * watches every request for the configured redirect URL. On a match it goes to the UI thread,
 * flags isAlreadyRedirect, stops loading and runs getHttpBody, whose bridge call then reports
 * success. It also switches the spinner as pages finish. Load errors after a submit are sent to
 * the host as onError.
 */
package com.brinovia.kontocloud.uicomponents.widget;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class TemplateFormWebViewClient extends WebViewClient {
    private final String paymentProvider;
    private final PaymentForm paymentForm;
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Both overloads defer to the default, so the WebView follows every navigation itself.
        return super.shouldOverrideUrlLoading(view, url);
    }
    
    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }
    
    /**
     * The host receives the error's toString text, not a status code.
     */
    private void doNotifyReceivedError(WebResourceError error) {
        this.paymentForm.onSubmitCallback.onError(error.toString());
    }

    private void doShowLoadingAfterIntercept() {
        this.paymentForm.showLoading();
    }

    /**
     * The load is stopped before getHttpBody runs its script on the page; the flag makes the next
     * posted params count as success.
     */
    private void doRedirectAndFetchBody() {
        this.paymentForm.isAlreadyRedirect = true;
        this.paymentForm.webView.stopLoading();
        this.paymentForm.getHttpBody();
    }

    public TemplateFormWebViewClient(PaymentForm paymentForm, String paymentProvider) {
        this.paymentForm = paymentForm;
        this.paymentProvider = paymentProvider;
    }
    
    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }
    
    @Override
    public void onPageCommitVisible(WebView view, String url) {
        // Inputs are gathered as soon as a page is visible, except for the bank-account provider;
        // getHttpBody does nothing until the form has loaded.
        if (!paymentProvider.equals("Sepa")) {
            paymentForm.getHttpBody();
        }

        super.onPageCommitVisible(view, url);
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        // The template page is loaded with apiUrl as its base, so a matching URL is the form
        // itself, and the spinner is hidden only once the bridge says it loaded. Any other page
        // finishing is treated as a provider step and shows the spinner.
        if (url.equals(paymentForm.options.getApiUrl())) {
            if (paymentForm.isFormLoaded) {
                paymentForm.hideLoading();
            }
        } else if (paymentProvider.equals("CyberSource")
                || paymentProvider.equals("CyberSourceWithTokenEx")
                || paymentProvider.equals("PayonWithPCIProxy")
                || paymentProvider.equals("Sepa")
                || paymentProvider.equals("VestaWithTokenEx")) {
            paymentForm.showLoading();
        }

        // contains relies on redirectUrl being set, which render requires for these providers.
        // Pages other than the redirect have their inputs gathered again.
        if (paymentForm.onSubmitCallback != null && !url.contains(paymentForm.options.getRedirectUrl()) ) {
                paymentForm.getHttpBody();
        }
    }
    
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Log.d("PAYMENT_FORM", "onReceivedError");

        // Errors are reported only after a submit. The guard is cleared so the user can retry, and
        // the form is shown again.
        if (paymentForm.isFormSubmitted) {
            paymentForm.isFormSubmitted = false;
            paymentForm.hideLoading();

            if (paymentForm.onSubmitCallback != null) {
                paymentForm.post(() -> doNotifyReceivedError(error));
            }
        }

        super.onReceivedError(view, request, error);
    }
    
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // HTTP errors are only logged, never reported to the host.
        int code = errorResponse.getStatusCode();
        String reason = errorResponse.getReasonPhrase();
        String message = String.valueOf(code) + " " + reason;
        Log.d("PAYMENT_FORM", "onReceivedHttpError " + message);
        super.onReceivedHttpError(view, request, errorResponse);
    }
    
    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // This callback runs off the UI thread, so the view changes are posted to the main looper.
        // Returning the default response lets every request load normally.
        String url = request.getUrl().toString();
        if (paymentForm.isFormSubmitted) {
            new Handler(Looper.getMainLooper()).post(() -> doShowLoadingAfterIntercept());
        }
        
        Log.d("PAYMENT_FORM", "shouldInterceptRequest " + url);
        
        // Matching uses contains, so any request whose URL includes the redirect URL, query and
        // all, triggers the body fetch.
        if (url.contains(paymentForm.options.getRedirectUrl())) {
            new Handler(Looper.getMainLooper()).post(() -> doRedirectAndFetchBody());
        }

        return super.shouldInterceptRequest(view, request);
    }
}
