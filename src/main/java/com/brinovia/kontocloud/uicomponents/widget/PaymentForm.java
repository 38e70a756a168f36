/*
 * A compound view that hosts a WebView payment form for several payment providers. render checks
 * the option codes and options, installs a WebView client and a JavaScript bridge for the
 * configured provider, then loads one of two things: an HTML template filled from the options and
 * theme styles, or a provider page URL. Host calls then drive the page through javascript: URLs
 * for submit, validation and visibility. The bridge and the clients report back through
 * package-private fields: authorizationToken, processingPayments, jsCalls and the is* flags. Every
 * method that touches the page uses webView, which is assigned only in onViewCreated.
 */
package com.brinovia.kontocloud.uicomponents.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.brinovia.kontocloud.uicomponents.R;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("deprecation")
public class PaymentForm extends CompoundView {
    
    WebView webView;
    ProgressBar progressBarView;
    private String onBeforeSubmitParams;
    /**
     * Query-string-like text gathered from the page's inputs by getHttpBody through the bridge. It
     * is cleared after being reported in onSuccess.
     */
    String formPostParams;
    
    private final String PAYON_CALLBACK_URL = "https://www.checkout-host.example/callbacks/payon/";
    private final static String TAG = "PAYMENT_FORM";
    private final String PAYPAL_CALLBACK_SUCCESS_URL = "https://www.checkout-host.example/callbacks/paypal/success/";
    private final String PAYPAL_CALLBACK_CANCEL_URL = "https://www.checkout-host.example/callbacks/paypal/cancel/";
    
    private final Integer MAX_CARDHOLDER_LENGTH = 201;
    
    /**
     * Passed into the card templates as their form version parameter.
     */
    private final String paymentFormVersion = "7.4.0";
    
    PaymentFormOptions options = new PaymentFormOptions();
    /**
     * Maps an authorization token to the option code later reported in onSuccess. It is filled by
     * render for single-option forms and by the bridge when the page picks a brand.
     */
    Map<String, String> processingPayments = new HashMap<>();
    String authorizationToken;

    /**
     * Queued javascript: URLs. They are flushed by CallbackWebViewClient after a page loads, or
     * straight away by setElementVisible once isWebViewLoaded is set.
     */
    List<String> jsCalls = new ArrayList<>();
    /**
     * Set when the host lets a before-submit event through, so the bridge's next onBeforeSubmit
     * returns true once without asking the host again.
     */
    boolean isBeforeSubmitAccepted;
    boolean isWebViewLoaded;
    /**
     * Set only by CallbackWebViewClient's delayed-success branch; it keeps the spinner up while
     * success is pending.
     */
    boolean isPayuFinished;
    boolean isFormLoaded;
    /**
     * Guards internalSubmit against repeat submits. Errors, failed validation, form validation
     * errors and the bridge's onBeforeSubmit clear it.
     */
    boolean isFormSubmitted;
    /**
     * Once set, CallbackWebViewClient stops intercepting; only render clears it again.
     */
    boolean isFormFinished;
    /**
     * Set by TemplateFormWebViewClient when a request hits the redirect URL. It makes the next
     * posted params be reported as success, and is then reset.
     */
    boolean isAlreadyRedirect;
    
    /**
     * Maps an option code to the brand name the default template expects; getPaymentOptionCode
     * reads it in reverse. With only four keys, card codes such as AMEX throw in getPayonBrand.
     */
    private static HashMap<String, String> payonBrandMap = new HashMap<String, String>(){{
        put("BNKACCT", "DIRECTDEBIT_SEPA");
        put("VISA", "VISA");
        put("MSTRCRD", "MASTER");
        put("PAYPAL", "PAYPAL");
    }};
    
    /**
     * Only codes in this list may be combined; a render with several codes must use cards only.
     */
    private static Collection<String> paymentOptionCards = new ArrayList<String>(){{
        add("VISA");
        add("MSTRCRD");
        add("AMEX");
        add("MSTRO");
        add("DISCOVER");
    }};
    
    public void render(String paymentOptionCode, String authorizationToken) {
        if (paymentOptionCode == null) {
            throw new IllegalArgumentException("The 'paymentOptionCode' property must be set.");
        }
        // The single code is wrapped in a one-element list, so the card-only check for several
        // codes never applies here.
        render(Collections.singletonList(paymentOptionCode), authorizationToken);
    }
    
    public void render(String[] paymentOptionCodes, String authorizationToken) {
        if (paymentOptionCodes == null) {
            throw new IllegalArgumentException("The 'paymentOptionCodes' property must be set.");
        }

        if (paymentOptionCodes.length <= 0) {
            throw new IllegalArgumentException("The 'paymentOptionCodes' array must be not empty.");
        }

        // For example, {"VISA","AMEX"} passes, while {"VISA","BNKACCT"} throws because BNKACCT is
        // not listed. A one-element array skips the loop.
        if (paymentOptionCodes.length > 1) {
            for (String paymentOptionCode : paymentOptionCodes) {
                if (!paymentOptionCards.contains(paymentOptionCode)) {
                    throw new IllegalArgumentException("The 'paymentOptionCodes' array contains non-cards payment option " + paymentOptionCode + ".");
                }
            }
        }
        render(Arrays.asList(paymentOptionCodes), authorizationToken);
    }
    
    @SuppressWarnings("unused")
    private void render(final List<String> paymentOptionCodes, String authorizationToken) {
        // The flags are reset before any check, so they stay reset even when a later check throws.
        isFormSubmitted = false;
        isFormFinished = false;

        if (authorizationToken == null) {
            throw new IllegalArgumentException("The 'authorizationToken' property must be set.");
        }

        for (String paymentOptionCode : paymentOptionCodes) {
            if (!isPaymentOptionValid(paymentOptionCode)) {
                throw new IllegalArgumentException("Invalid payment option " + paymentOptionCode + " for current payment provider.");
            }
        }
        
        options.validateState(paymentOptionCodes);

        // Only the first code drives the provider-specific choices below, such as the redirect
        // requirement and the page URL branch. Any further codes appear only in the brand list.
        final String paymentOptionCode = paymentOptionCodes.get(0);
        final String paymentProvider = options.getPaymentProvider();

        if (options.getApiUrl() == null || options.getApiUrl().length() == 0) {
            throw new IllegalArgumentException("The 'apiUrl' must be set.");
        }

        // These providers finish by navigating to the redirect URL. TemplateFormWebViewClient also
        // tests every page and request against it with contains, so a null value would fail there.
        if ((paymentProvider.equals("PaymentOS") && paymentOptionCode.equals("PAYU")
                || paymentProvider.equals("CyberSource")
                || paymentProvider.equals("Sepa")
                || paymentProvider.equals("PayonWithPCIProxy")
                || paymentProvider.equals("CyberSourceWithTokenEx")
                || paymentProvider.equals("VestaWithTokenEx"))
                && (options.getRedirectUrl() == null || options.getRedirectUrl().length() == 0)) {
            throw new IllegalArgumentException("The 'redirectUrl' property must be set.");
        }

        // The client and the bridge are installed before any load, so the first page events reach
        // them.
        setWebViewClient(paymentProvider);
        // With several card codes, the brand the user picks arrives later through the bridge's
        // onBeforeSubmit, which records it then.
        if (paymentOptionCodes.size() == 1) {
            processingPayments.put(authorizationToken, paymentOptionCode);
        }

        // For example, ["VISA","AMEX"] becomes "VISA","AMEX", with the quotes, ready to be placed
        // into a JavaScript array in the template.
        StringBuilder cardBrandStringBuilder = new StringBuilder();
        for (int x = 0; x < paymentOptionCodes.size(); x++) {
            if (x != 0) {
                cardBrandStringBuilder.append(",");
            }

            cardBrandStringBuilder.append("\"").append(paymentOptionCodes.get(x)).append("\"");
        }
        this.authorizationToken = authorizationToken;
        // The spinner stays until a page callback or the bridge's onFormLoaded hides it.
        this.showLoading();

        this.isBeforeSubmitAccepted = false;

        // A mode of 1 selects live; any other value selects test.
        boolean live = options.getPaymentProviderMode() == 1;
        String liveMode = live ? "live" : "test";
        String lang = Locale.getDefault().getLanguage();
        // For this provider the WebView is stretched to fill its parent. The template gets the
        // success and cancel addresses that CallbackWebViewClient intercepts.
        if (paymentProvider.equals("PayPal")) {
            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            webView.setLayoutParams(layoutParams);
            
            Map<String, String> params = new HashMap<>();
            params.put("authorizationToken", authorizationToken);
            params.put("paymentProviderMode", liveMode);
            params.put("successURL", PAYPAL_CALLBACK_SUCCESS_URL);
            params.put("cancelURL", PAYPAL_CALLBACK_CANCEL_URL);
            params.put("formHeight", "300px");
            // The locale is language and country joined by an underscore, for example "de" and
            // "AT" give "de_AT".
            params.put("locale", lang + "_" + Locale.getDefault().getCountry());

            String paypalTemplate = PayonTemplateHelper.renderTemplate(getContext(), params, R.raw.template_paypal);
            webView.loadDataWithBaseURL(options.getApiUrl(), paypalTemplate, "text/html", "utf-8", null);
           
        } else if (paymentProvider.equals("Sepa")) {
            // The card template is reused with one fixed bank-account code. Storing is turned off,
            // and the redirect URL is passed as the callback.
            Log.d("PaymentForm", "Sepa Rendering");
            
            Resources resources = getContext().getResources();
           
            Map<String, String> params = new HashMap<>();
            params.put("authorizationToken", authorizationToken);
            params.put("paymentProviderMode", liveMode);
            String paymentFormUrl = options.getApiUrl();
            
            if (options.getMode() == 0) {
                params.put("submitButtonTitle", resources.getString(R.string.payment_form_submit_butt_text));
            } else {
                params.put("submitButtonTitle", resources.getString(R.string.payment_form_pay_butt_text));
            }
            params.put("paymentFormVersion", paymentFormVersion);
            params.put("paymentFormUrl", paymentFormUrl);
            params.put("locale", lang);
            params.put("paymentProvider", "sepa");
            params.put("callBackURL", options.getRedirectUrl());
            // Left empty because this branch replaces the storable flag with false.
            params.put("storePaymentMethodText", "");
            
            String widgetCyberTemplate = PayonTemplateHelper.renderTemplate(getContext(), params, R.raw.template_cybersource);
            
            CopyAndPayFormStyle style = createCopyAndPayFormStyles();
            style.provider = paymentProvider;
            
            @SuppressWarnings("UnusedAssignment")
            String css = style.toCss();

            // Extra rules push the brand group to the right and hide the brand label.
            css += " .cw-group-brand { display: flex; justify-content: flex-end; align-items: center; } .cw-label-brand {display: none;} ";
            // Newlines are removed so the CSS sits on one line where it is substituted into the
            // template.
            css = css.replaceAll("\n", "");
            css = css.replaceAll("\"", "\\\"");
            
            // The template holds placeholder tokens. replaceAll replaces each occurrence, while
            // the replaceFirst calls replace only the first one.
            String widgetCyberTemplateCss = widgetCyberTemplate.replaceAll("__iframeCss__", css);

            widgetCyberTemplateCss = widgetCyberTemplateCss.replaceFirst("__isStorable__", "false");
            String paymentOption = "\"BNKACCT\"";
            widgetCyberTemplateCss = widgetCyberTemplateCss.replaceAll("__paymentOptionCodes__", paymentOption);
            
            webView.loadDataWithBaseURL(options.getApiUrl(), widgetCyberTemplateCss, "text/html", "utf-8", null);
        } else if (paymentProvider.equals("CyberSource")
                || paymentProvider.equals("CyberSourceWithTokenEx")
                || paymentProvider.equals("PayonWithPCIProxy")
                || paymentProvider.equals("VestaWithTokenEx")) {
            Resources resources = getContext().getResources();
            
            Map<String, String> params = new HashMap<>();
            params.put("authorizationToken", authorizationToken);
            params.put("paymentProviderMode", liveMode);
            params.put("paymentFormVersion", paymentFormVersion);
            
            String paymentFormUrl = options.getApiUrl();
            // The provider name handed to the template defaults to "cyber" and is overridden for
            // two providers in this group.
            String paymentProviderStr = "cyber";
            
            if(paymentProvider.equals("VestaWithTokenEx")) {
                paymentProviderStr = "vesta";
            } else if(paymentProvider.equals("PayonWithPCIProxy"))  {
                paymentProviderStr = "payonpci";
            }
            
            if (options.getMode() == 0) {
                params.put("submitButtonTitle", resources.getString(R.string.payment_form_submit_butt_text));
            } else {
                params.put("submitButtonTitle", resources.getString(R.string.payment_form_pay_butt_text));
            }
            params.put("payment_form_version", paymentFormVersion);
            params.put("paymentFormUrl", paymentFormUrl);
            params.put("locale", lang);
            params.put("paymentProvider", paymentProviderStr);
            // The callback is left empty here; completion is still detected by
            // TemplateFormWebViewClient watching the redirect URL.
            params.put("callBackURL", "");
            params.put("storePaymentMethodText", resources.getString(R.string.payment_form_store_payment_method));

            String widgetCyberTemplate = PayonTemplateHelper.renderTemplate(getContext(), params, R.raw.template_cybersource);
            CopyAndPayFormStyle style = createCopyAndPayFormStyles();
            style.provider = paymentProvider;

            String css = style.toCss();
            css += " .cw-group-brand { display: flex; justify-content: flex-end; align-items: center; } .cw-label-brand {display: none;} ";
            css = css.replaceAll("\n", "");
            css = css.replaceAll("\"", "\\\"");
            Log.d(TAG, css);

            String widgetCyberSourceTemplateCss = widgetCyberTemplate.replaceAll("__iframeCss__", css);
            widgetCyberSourceTemplateCss = widgetCyberSourceTemplateCss.replaceAll("__paymentOptionCodes__", cardBrandStringBuilder.toString());
            // The store-payment option in the page follows the option set by the host.
            String isStorable = options.isShowStorePaymentMethod() ? "true" : "false";
            widgetCyberSourceTemplateCss = widgetCyberSourceTemplateCss.replaceFirst("__isStorable__", isStorable);
            // This flag is true for every provider in this branch except the one without a suffix
            // in its name.
            String useTokenEx = paymentProvider.equals("CyberSource") ? "false" : "true";
            widgetCyberSourceTemplateCss = widgetCyberSourceTemplateCss.replaceFirst("__useTokenEx__", useTokenEx);

            webView.loadDataWithBaseURL(options.getApiUrl(), widgetCyberSourceTemplateCss, "text/html", "utf-8", null);
        } else if (paymentProvider.equals("PaymentOS")) {
            // The authorization token is used as the page URL, with its lang parameter set to the
            // device language. For example, with language "de", "p?lang=en&x=1" gives
            // "p?lang=de&x=1", "p?x=1" gives "p?x=1&lang=de", and "p" gives "p?lang=de". The
            // replace swaps every occurrence of the old pair. Any code other than PAYU loads
            // nothing.
            if (paymentOptionCode.equals("PAYU")) {
                String lastParamWithValue = "lang=" + lang;
                int start = authorizationToken.indexOf("lang=");
                String url;
                if (start >= 0) {
                    int end = authorizationToken.indexOf("&", start);
                    int valueLength = (end >= 0) ? end - start : authorizationToken.length() - start;
                    String originalLastParamWithValue = authorizationToken.substring(start, start + valueLength);
                    url = authorizationToken.replace(originalLastParamWithValue, lastParamWithValue);
                } else if (authorizationToken.contains("?")) {
                    url = authorizationToken + "&" + lastParamWithValue;
                } else {
                    url = authorizationToken + "?" + lastParamWithValue;
                }
                
                webView.loadUrl(url);
            }
        } else {
            // Each code is mapped to its brand name; a code without a mapping throws before
            // anything is loaded.
            Collection<String> payonBrands = getPayonBrands(paymentOptionCodes);
            
            CopyAndPayFormTemplateData.Strings strings = new CopyAndPayFormTemplateData.Strings();
            
            Resources resources = getContext().getResources();
            // A few language codes are rewritten into the form this template expects; see
            // mapLocaleForPayon.
            String payonLocale = mapLocaleForPayon(lang);
            strings.setValidationErrorInvalidIbanCountry(resources.getString(R.string.payment_form_validation_invalid_iban_country));
            strings.setValidationErrorAccountHolder(resources.getString(R.string.payment_form_validation_invalid_acc_holder));
            strings.setValidationErrorCardHolder(resources.getString(R.string.payment_form_validation_invalid_card_holder));
            strings.setStorePaymentMethod(resources.getString(R.string.payment_form_store_payment_method));
            
            CopyAndPayFormTemplateData data = new CopyAndPayFormTemplateData(live,
                                                                             authorizationToken,
                                                                             paymentFormVersion,
                                                                             payonBrands,
                                                                             PAYON_CALLBACK_URL,
                                                                             payonLocale,
                                                                             strings,
                                                                             createCopyAndPayFormStyles());
            
            data.setShowStorePaymentMethod(options.isShowStorePaymentMethod());
            
            String result = PayonTemplateHelper.renderTemplate(getContext(), data, R.raw.template_payon_form);

            // The base URL comes from the template data rather than from apiUrl, unlike the other
            // template branches.
            webView.loadDataWithBaseURL(data.getWidgetUrl(), result, "text/html", "utf-8", null);
        }
    }
    
    /**
     * Carries the payment state across a configuration change. The parcel holds, in order, the
     * pair count, each token and code pair, the active token, the WebView bundle and the options;
     * the Parcel constructor must read in exactly that order.
     */
    public static class SavedState extends BaseSavedState {
        Map<String, String> processingPayments = new HashMap<>();
        private String authorizationToken;
        PaymentFormOptions paymentFormOptions;
        Bundle webViewBundle;
        
        public SavedState(Parcelable superState) {
            super(superState);
        }
        
        public SavedState(Parcel in) {
            super(in);
            int size = in.readInt();
            
            for (int i = 0; i < size; i++) {
                String paymentAuthorizationToken = in.readString();
                String paymentOption = in.readString();
                
                processingPayments.put(paymentAuthorizationToken, paymentOption);
            }
            
            authorizationToken = in.readString();
            webViewBundle = in.readBundle();
            paymentFormOptions = in.readParcelable(PaymentFormOptions.class.getClassLoader());
        }
        
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
    
            Log.d("PAYMENT_FORM", "writeToParcel");
    
            out.writeInt(processingPayments.size());
            
            for (Map.Entry<String, String> entry : processingPayments.entrySet()) {
                String paymentAuthorizationToken = entry.getKey();
                String paymentOption = entry.getValue();
                out.writeString(paymentAuthorizationToken);
                out.writeString(paymentOption);
            }
            
            out.writeString(authorizationToken);
            out.writeBundle(webViewBundle);
            out.writeParcelable(paymentFormOptions, flags);
        }
        
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                Log.d("PAYMENT_FORM", "createFromParcel");
                return new SavedState(in);
            }
            
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
    
    @Override
    public Parcelable onSaveInstanceState() {
        Log.d("PAYMENT_FORM", "onSaveInstanceState");
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        // The form's own map instance is stored; it is not copied.
        savedState.processingPayments = processingPayments;
        savedState.authorizationToken = authorizationToken;
        savedState.paymentFormOptions = options;
        savedState.webViewBundle = new Bundle();
                
        // WebView.saveState fills the bundle so that restore can bring back the WebView's history.
        webView.saveState(savedState.webViewBundle);
        return savedState;
    }
    
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Log.d("PAYMENT_FORM", "onRestoreInstanceState");
        // Only a SavedState from onSaveInstanceState is expected; any other Parcelable fails the
        // cast.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        processingPayments = savedState.processingPayments;
        authorizationToken = savedState.authorizationToken;
        options = savedState.paymentFormOptions;
        // The map, token and options are replaced wholesale, so any values set between
        // construction and restore are dropped.
        webView.restoreState(savedState.webViewBundle);
    }
    
    public PaymentForm(Context context) {
        // This constructor skips init, so the options keep their defaults and no XML attributes
        // are read.
        super(context);
    }
    
    public PaymentForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }
    
    public PaymentForm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.widget_payment_option_data;
    }
    
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(View view) {
        // Runs once the layout is inflated. It binds the views, clears the cache on every
        // creation, makes the background transparent, and enables the JavaScript and DOM storage
        // that the templates and the bridge need.
        CookieManager.getInstance().setAcceptCookie(true);
        webView = (WebView) findViewById(R.id.payment_provider_web_view);
        this.progressBarView = (ProgressBar) findViewById(R.id.progress);
        webView.clearCache(true);
        webView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        // With multiple windows on, a request for a new window reaches onCreateWindow below
        // instead of replacing the form page.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                                          Message resultMsg) {
                // The hit-test extra is the URL of the link under the touch. It is null when the
                // touch was not on a link, and then nothing is opened. In both cases false is
                // returned, so no WebView window is created.
                String url = view.getHitTestResult().getExtra();
                if (url == null) {
                    return false;
                }
                Context c = view.getContext();
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                c.startActivity(browser);
                
                return false;
            }
        });
    }
    
    /**
     * Validates the specified field
     * @param element field to validate
     */
    public void validateElement(FormElement element) {
        // The page is told to blur each visible element, then 400 ms later firstValidationStep
        // gets their comma-joined names and the target. For example, visible {cardNumber, cvv}
        // gives "cardNumber,cvv" or "cvv,cardNumber", since HashSet order is unspecified.
        if (element == FormElement.all) {
            throw new IllegalArgumentException("The payment form element should be specified.");
        }
        
        // The view's context must be an Activity, otherwise the cast throws.
        hideKeyboard(((Activity) getContext()));
        
        String elementsToBlur = "";
        
        for(FormElement visibleElement : visibleElements) {
            webView.loadUrl("javascript:blurElement('\\" + visibleElement + "');");
            
            elementsToBlur = elementsToBlur + visibleElement + ",";
        }

        // drop the trailing comma
        String elementsToBulrParam = elementsToBlur.length() > 0 ? elementsToBlur.substring(0, elementsToBlur.length() - 1) : elementsToBlur;
        
        final String jsValidationScriptStr = "javascript:firstValidationStep('" + elementsToBulrParam + "', '" + element + "');";

        getUiHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(jsValidationScriptStr);
            }
        }, 400);
    }
    
    /**
     * Clears validation errors of hidden fields after a short delay
     */
    public void clearHiddenElementErrors() {
        // Deferred 300 ms on the UI handler.
        getUiHandler().postDelayed(() -> clearHiddenElements(), 300);
    }
    
    @Deprecated
    public void setPaymentProviderMode(int paymentProviderMode) {
        // Forwards to the options object, which render reads.
        options.setPaymentProviderMode(paymentProviderMode);
    }

    @Deprecated
    public void setMode(int mode) {
        options.setMode(mode);    
    }
    
    public PaymentFormOptions getOptions() {
        return options;
    }
    
    /**
     * Replacing the options affects only the next render, since render reads everything from them.
     */
    public void setOptions(PaymentFormOptions options) {
        if (options == null) {
            throw new IllegalArgumentException("The 'options' property must be set.");
        }
        
        this.options = options;
    }

    /**
     * Set payment field's visibility
     * @param element payment element to change visibility
     * @param visible flag for visibility
     *                false to hide specified element
     *                true to show specified element
     */
    public void setElementVisible(FormElement element, boolean visible) {
        // FormElement.all expands to one call per real element. Hiding all of them also empties
        // visibleElements. Calls are queued, then sent at once if the page has loaded; otherwise
        // they wait for CallbackWebViewClient to flush them.
        String isVisible = visible ? "true" : "false";
        
        if (element == FormElement.all) {
            if (!visible) {
                visibleElements.clear();
            }
            
            for (FormElement formElement : FormElement.values()) {
                if (formElement != FormElement.all) {
                    jsCalls.add("javascript:setVisibility('" + formElement + "'," + isVisible + ");");
                    if (visible) {
                        visibleElements.add(formElement);
                    }
                }
            }
        } else {
            if (visible) {
                visibleElements.add(element);
            } else {
                visibleElements.remove(element);
            }
            jsCalls.add("javascript:setVisibility('" + element + "'," + isVisible + ");");
        }
        
        if (webView != null && isWebViewLoaded) {
            performJSCalls(jsCalls);
            jsCalls.clear();
        }
    }
    
    public void continueValidationElement(final String element, final String isSubmited) {
        // Called through the bridge with a name coming from the page. Unknown names are logged and
        // dropped before any script runs.
        if (!isFormElementName(element)) {
            Log.d(TAG, "Unknown form element for validation");
            return;
        }
        final String jsValidationScriptStr = "javascript:validateElement('" + element + "');";

        getUiHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(jsValidationScriptStr);
                // When the page reports a submit, errors on hidden elements are cleared another
                // 300 ms after validation is requested.
                if (isSubmited.equals("true")) {
                    clearHiddenElementErrors();
                }
            }
        }, 400);
    }
    
    private static boolean isFormElementName(String name) {
        if (name == null) {
            return false;
        }
        for (FormElement formElement : FormElement.values()) {
            if (formElement.name().equals(name)) {
                return true;
            }
        }
        return false;
    }
    
    final String getUrlWithoutParameters(String url) {
        try {
            URI uri = new URI(url);
            return new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment()).toString();
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException();
        }
    }
    
    // clears validation errors of the elements that are not visible
    private void clearHiddenElements() {
        // Every element except all that is not in visibleElements counts as hidden, so with an
        // empty set all four are cleared.
        for (FormElement element : FormElement.values()) {
            if (element != FormElement.all && !visibleElements.contains(element)) {
                webView.loadUrl("javascript:clearElementErrorWithName('" + element + "');");
            }
        }
    }
    
    public interface OnSubmitCallback {
        /**
         * Triggered on payment form beforeSubmit event
         * Contains information related to the chosen payment option
         * @param args payment option data; call {@link OnBeforeSubmitArgs#preventSubmit()} to stop the submission
         */
        void onBeforeSubmit(OnBeforeSubmitArgs args);
    
        /**
         * Triggered when the payment form has been completed
         */
        void onSuccess(String paymentOptionCode, String authorizationToken);
    
        /**
         * Triggered when the payment form has been completed
         * @param formPostParams additional data of the completed form
         */
        void onSuccess(String paymentOptionCode, String authorizationToken, String formPostParams);
    
        /**
         * Triggered on payment form error event
         * @param error payment form error
         */
        void onError(String error);
    
        /**
         * Triggered on payment form cancel event
         */
        void onCancel();
    
        /**
         * Callback arguments for {@link OnSubmitCallback#onBeforeSubmit(OnBeforeSubmitArgs)}
         */
        class OnBeforeSubmitArgs {
        
            private String paymentOptionCode;
            private Map<String, String> data;
            
            public OnBeforeSubmitArgs(String paymentOptionCode, Map<String, String> data) {
                this.paymentOptionCode = paymentOptionCode;
                this.data = data;
            }
        
            /**
             * Read by the bridge after onBeforeSubmit returns. While it stays false, the
             * submission is resumed.
             */
            private boolean isSubmitPrevented;
        
            final boolean isSubmitPrevented() {
                return isSubmitPrevented;
            }
        
            /**
             * Returns data related to a specific payment option collected by payment form submission
             * @return map that contains data related for specific payment option
             */
            public Map<String, String> getData() {
                return data;
            }
        
            /**
             * Specifies payment option for current transaction
             * @return specified payment option
             */
            public String getPaymentOptionCode() {
                return paymentOptionCode;
            }
        
            /**
             * Must be called inside onBeforeSubmit itself; the flag is read as soon as that call
             * returns.
             */
            public void preventSubmit() {
                this.isSubmitPrevented = true;
            }
        }
    }
    
    /**
     * Element callback events
     */
    public interface OnValidationCallback {
        /**
         * Fires when element validation result is obtained
         * @param element specified field
         * @param isValid validation result
         */
        void onValidateElement(FormElement element, boolean isValid);
    }
    
    public enum FormElement {
        cardNumber,
        expiry,
        cardHolder,
        cvv,
        all
    }
    
    /**
     * showLoading and hideLoading always flip the WebView and the spinner to opposite
     * visibilities.
     */
    final void showLoading() {
        webView.setVisibility(View.GONE);
        progressBarView.setVisibility(View.VISIBLE);
    }
    
    final void hideLoading() {
        webView.setVisibility(View.VISIBLE);
        progressBarView.setVisibility(View.GONE);
    }
    
    /**
     * Reads a theme attribute. It returns the default when the theme does not define the
     * attribute, and throws when the attribute is defined with a non-string type.
     */
    private String getAttributeStringValue(int attributeId, String defaultValue) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getContext().getTheme();
        boolean resolved = theme.resolveAttribute(attributeId, typedValue, true);
        if (resolved) {
            if (typedValue.type == TypedValue.TYPE_STRING) {
                return typedValue.string.toString();
            } else {
                throw new UnsupportedOperationException(String.format("Failed to resolve attribute %d. Expected value of type string.", attributeId));
            }
        } else {
            return defaultValue;
        }
    }

    /**
     * Same rule as the string variant: default when absent, exception when the type is wrong,
     * otherwise any non-zero data is true.
     */
    private boolean getAttributeBooleanValue(int attributeId, boolean defaultValue) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getContext().getTheme();
        boolean resolved = theme.resolveAttribute(attributeId, typedValue, true);
        if (resolved) {
            if (typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
                return (typedValue.data != 0);
            } else {
                throw new UnsupportedOperationException(String.format("Failed to resolve attribute %d. Expected value of type boolean.", attributeId));
            }
        } else {
            return defaultValue;
        }
    }
    
    /**
     * Builds the CSS style model from theme attributes. Each input style is built from the shared
     * edit-text style plus its own per-field attribute, while the labels and validation hints each
     * use their own. The font name defaults to sans-serif, and the CVV hint defaults to off.
     */
    private CopyAndPayFormStyle createCopyAndPayFormStyles() {
        CopyAndPayFormStyle style = new CopyAndPayFormStyle();
        StyleAdapter labelAdapter = new StyleAdapter(getContext(), R.style.Widget_PaymentForm_Label, R.attr.paymentFormLabelStyle);
        StyleAdapter cardNumberAdapter = new StyleAdapter(getContext(),
                                                          R.style.Widget_PaymentForm_EditText,
                                                          R.attr.paymentFormCardNumberEditTextStyle,
                                                          R.attr.paymentFormEditTextStyle);
        StyleAdapter expiryDateAdapter = new StyleAdapter(getContext(),
                                                          R.style.Widget_PaymentForm_EditText,
                                                          R.attr.paymentFormExpiryDateEditTextStyle,
                                                          R.attr.paymentFormEditTextStyle);
        StyleAdapter cardHolderAdapter = new StyleAdapter(getContext(),
                                                          R.style.Widget_PaymentForm_EditText,
                                                          R.attr.paymentFormCardHolderEditTextStyle,
                                                          R.attr.paymentFormEditTextStyle);
        StyleAdapter cvvAdapter = new StyleAdapter(getContext(),
                                                          R.style.Widget_PaymentForm_EditText,
                                                          R.attr.paymentFormCvvEditTextStyle,
                                                          R.attr.paymentFormEditTextStyle);
        StyleAdapter accountHolderAdapter = new StyleAdapter(getContext(),
                                                          R.style.Widget_PaymentForm_EditText,
                                                          R.attr.paymentFormAccountHolderEditTextStyle,
                                                          R.attr.paymentFormEditTextStyle);
        StyleAdapter ibanAdapter = new StyleAdapter(getContext(),
                                                          R.style.Widget_PaymentForm_EditText,
                                                          R.attr.paymentFormIbanEditTextStyle,
                                                          R.attr.paymentFormEditTextStyle);
        StyleAdapter validationHintAdapter = new StyleAdapter(getContext(), R.style.Widget_PaymentForm_ValidatorHint, R.attr.paymentFormValidationHintStyle);
        String fontName = getAttributeStringValue(R.attr.paymentFormFontName, "sans-serif");
        boolean showCVVHint = getAttributeBooleanValue(R.attr.paymentFormShowCVVHint, false);
        style.fontName = fontName;
        style.showCVVHint = showCVVHint;
        style.labelFont = new CopyAndPayFormStyle.FontStyle(labelAdapter.getDimension(android.R.attr.textSize),
                                                            labelAdapter.getColor(android.R.attr.textColor),
                                                            labelAdapter.getInteger(android.R.attr.textStyle));
        style.cardNumberEditTextStyle = createEditTextStyle(cardNumberAdapter);
        style.expiryDateEditTextStyle = createEditTextStyle(expiryDateAdapter);
        style.cardHolderEditTextStyle = createEditTextStyle(cardHolderAdapter);
        style.cvvEditTextStyle = createEditTextStyle(cvvAdapter);
        style.accountHolderEditTextStyle = createEditTextStyle(accountHolderAdapter);
        style.ibanEditTextStyle = createEditTextStyle(ibanAdapter);
        style.validationHintFont = new CopyAndPayFormStyle.FontStyle(validationHintAdapter.getDimension(android.R.attr.textSize),
                                                                     validationHintAdapter.getColor(android.R.attr.textColor),
                                                                     validationHintAdapter.getInteger(android.R.attr.textStyle));
        return style;
    }
    
    /**
     * Collects the font, the four border sides and the placeholder visibility from one adapter
     * into an edit-text style.
     */
    private CopyAndPayFormStyle.EditTextStyle createEditTextStyle(StyleAdapter adapter) {
        CopyAndPayFormStyle.EditTextStyle editTextStyle = new CopyAndPayFormStyle.EditTextStyle();
        editTextStyle.editTextFont = new CopyAndPayFormStyle.FontStyle(adapter.getDimension(android.R.attr.textSize),
                                                                       adapter.getColor(android.R.attr.textColor),
                                                                       adapter.getInteger(android.R.attr.textStyle));
        editTextStyle.editTextBorder = new CopyAndPayFormStyle.BorderStyle(adapter.getDimension(R.attr.borderLeftSize),
                                                                           adapter.getColor(R.attr.borderLeftColor),
                                                                           adapter.getDimension(R.attr.borderTopSize),
                                                                           adapter.getColor(R.attr.borderTopColor),
                                                                           adapter.getDimension(R.attr.borderRightSize),
                                                                           adapter.getColor(R.attr.borderRightColor),
                                                                           adapter.getDimension(R.attr.borderBottomSize),
                                                                           adapter.getColor(R.attr.borderBottomColor));
        editTextStyle.isPlaceholderVisible = adapter.getBoolean(R.attr.isPlaceholderVisible);
        return editTextStyle;
    }
    
    private void init(AttributeSet attrs) {
        // -1 marks an integer attribute that is absent from XML; after reading, it is turned into
        // null.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PaymentForm, 0, 0);
        try {
            options.setMode(a.getInteger(R.styleable.PaymentForm_paymentProviderMode, -1));
            options.setPaymentProviderMode(a.getInteger(R.styleable.PaymentForm_paymentProviderMode, -1));
            options.setShowStorePaymentMethod(a.getBoolean(R.styleable.PaymentForm_showStorePaymentMethod, false));
            options.setPaymentProvider(a.getString(R.styleable.PaymentForm_paymentProvider));
        } finally {
            // The TypedArray is recycled even if a read throws.
            a.recycle();
        }
        
        if (options.getMode() == -1) {
            options.setMode(null);
        }
        
        if (options.getPaymentProviderMode() == -1) {
            options.setPaymentProviderMode(null);
        }
    }
    
    private void hideKeyboard(Activity activity) {
        // The window token comes from the activity's content root, so the keyboard is hidden
        // whichever field has focus.
        View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
      
    /**
     * Empty until setElementVisible is called, so validateElement blurs nothing and
     * clearHiddenElements treats every element as hidden.
     */
    HashSet<FormElement> visibleElements = new HashSet<>();
    
    /**
     * Only the language prefix is rewritten: "zh" becomes "cn", "cs" becomes "cz" and "el" becomes
     * "gr". Any other code is returned as it is.
     */
    private String mapLocaleForPayon(String locale) {
        String payonLocale = locale;
        if (locale.startsWith("zh")) {
            payonLocale = locale.replaceFirst("zh", "cn");
        } else if (locale.startsWith("cs")) {
            payonLocale = locale.replaceFirst("cs", "cz");
        } else if (locale.startsWith("el")) {
            payonLocale = locale.replaceFirst("el", "gr");
        }
        return payonLocale;
    }
    
    /**
     * Submits the payment form
     */
    public void submit() {
        // The guard flag is reset first, so an explicit submit is never blocked by an earlier one.
        isFormSubmitted = false;
        internalSubmit();
    }
    
    OnSubmitCallback onSubmitCallback;
    public void setOnSubmitCallback(OnSubmitCallback onSubmitCallback) {
        this.onSubmitCallback = onSubmitCallback;
    }
    
    OnValidationCallback onValidationCallback;
    public void setOnValidationCallback(OnValidationCallback onValidationCallback) {
        this.onValidationCallback = onValidationCallback;
    }
    
    private void setWebViewClient(final String paymentProvider) {
        // The five template providers get TemplateFormWebViewClient; every other provider gets
        // CallbackWebViewClient.
        if (paymentProvider.equals("CyberSource")
                || paymentProvider.equals("CyberSourceWithTokenEx")
                || paymentProvider.equals("PayonWithPCIProxy")
                || paymentProvider.equals("Sepa")
                || paymentProvider.equals("VestaWithTokenEx")) {
            webView.setWebViewClient(new TemplateFormWebViewClient(this, paymentProvider));
        } else {
            webView.setWebViewClient(new CallbackWebViewClient(this, paymentProvider));
        }
        
        // The bridge is exposed as the global "android" object that the page scripts call, for
        // example android.postParams in getHttpBody.
        webView.addJavascriptInterface(new PaymentFormJsInterface(this, paymentProvider), "android");
    }
    
    // collects the names and values of the page's inputs and hands them to android.postParams
    final void getHttpBody() {
        Log.d("PAYMENT_FORM", "getHttpBody");
        // Does nothing until the bridge has reported that the form loaded.
        if (!isFormLoaded) {
            return;
        }

        // The script gathers named inputs as encoded name=value pairs, each followed by '&'. An
        // input named "data" replaces everything gathered so far and ends the loop. For example,
        // a=1 and b=2 give "a=1&b=2&".
        String code =
        "javascript:var inputs, index, result = ''; " +
        "inputs = document.getElementsByTagName('input');" +
        "if (inputs != undefined) {" +
        "for (index = 0; index < inputs.length; ++index) { " +
        "var curInput = inputs[index]; " +
        "if (curInput.name == undefined || curInput.name.length == 0) { continue; }" +
        "if (curInput.name == 'data') {" +
        "result = encodeURIComponent(curInput.name) + '=' + encodeURIComponent(curInput.value); break; }" +
        "else { result = result + encodeURIComponent(curInput.name) + '=' + encodeURIComponent(curInput.value) + '&'; }" +
        "}} " +
        "android.postParams(result);";

        webView.loadUrl(code);
    }
    
    final void performJSCalls(List<String> calls) {
        // Calls are sent in list order; clearing the list is left to the caller.
        for (String jsCall : calls) {
            webView.loadUrl(jsCall);
        }
    }

    final void internalSubmit() {
        // Repeat submits return here until something clears the flag.
        if (isFormSubmitted) return;
        final String paymentProvider = options.getPaymentProvider();
        // For the default-template provider and the bank-account provider the flag is not set, so
        // repeat submits for them are never blocked.
        if (!paymentProvider.equals("Payon") && !paymentProvider.equals("Sepa")) {
            isFormSubmitted = true;
        }

        hideKeyboard(((Activity) getContext()));

        // The default template exposes its submit on a kc object; the other pages expose a global
        // submit().
        if (paymentProvider.equals("Payon")) {
            webView.loadUrl("javascript:kc.submit();");
        } else {
            webView.loadUrl("javascript:submit();");
        }
    }


    private boolean isPaymentOptionValid(String paymentOptionCode) {
        // Each provider accepts a fixed set of codes. An unknown provider accepts none, so render
        // rejects every code for it.
        String paymentProvider = options.getPaymentProvider();
        if (paymentProvider.equals("Payon") || paymentProvider.equals("PayonWithPCIProxy")) {
            return paymentOptionCode.equals("VISA")
                    || paymentOptionCode.equals("MSTRCRD")
                    || paymentOptionCode.equals("BNKACCT")
                    || paymentOptionCode.equals("PAYPAL");
        } else if (paymentProvider.equals("Sepa")) {
            return paymentOptionCode.equals("BNKACCT");
        } else if (paymentProvider.equals("PaymentOS")) {
            return paymentOptionCode.equals("PAYU");
        } else if (paymentProvider.equals("PayPal")) {
            return paymentOptionCode.equals("PAYPAL");
        } else if (paymentProvider.equals("CyberSource") 
                || paymentProvider.equals("CyberSourceWithTokenEx") 
                || paymentProvider.equals("VestaWithTokenEx")) {
            return paymentOptionCode.equals("VISA")
                    || paymentOptionCode.equals("MSTRCRD")
                    || paymentOptionCode.equals("MSTRO")
                    || paymentOptionCode.equals("AMEX")
                    || paymentOptionCode.equals("DISCOVER");
        }        
        return false;
    }
    
    /**
     * Reverse lookup of the brand map, for example "MASTER" gives "MSTRCRD". A brand with no entry
     * throws IllegalArgumentException.
     */
    static String getPaymentOptionCode(String cardBrand) {
        String result = null;
        for (String key: payonBrandMap.keySet()) {
            String code = payonBrandMap.get(key);
            if (code.equals(cardBrand)) {
                result = key;
                break;
            }
        }
        
        if (result == null) {
            throw new IllegalArgumentException(cardBrand + " is not supported.");
        }
        return result;
    }

    private static String getPayonBrand(String paymentOptionCode) {
        if (!payonBrandMap.containsKey(paymentOptionCode)) {
            throw new IllegalArgumentException(paymentOptionCode + " is not supported.");
        }
        return payonBrandMap.get(paymentOptionCode);
    }
    
    private static Collection<String> getPayonBrands(final Iterable<String> paymentOptionCodes) {
        // Keeps the input order, and throws on the first code without a brand.
        ArrayList<String> brands = new ArrayList<>();
        for (String paymentOptionCode : paymentOptionCodes) {
            brands.add(getPayonBrand(paymentOptionCode));
        }
        return brands;
    }
    
}
