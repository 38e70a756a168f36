/*
 * Groups the values a payment form template needs and exposes them through getters: the widget
 * base URL picked from a production flag, a token, brands, callback URL, locale, localized strings
 * and styles. The constructor sets all of these except the store-payment flag, which only its
 * setter changes and which stays false until set. Some getters derive text instead of returning
 * stored values: brands are joined with spaces, brand detection depends on the brand count, and
 * the CSS, placeholder JSON and CVV hint are read from the styles object. Those style getters need
 * a non-null styles object.
 */
package com.brinovia.kontocloud.uicomponents.widget;

import java.util.Collection;

class CopyAndPayFormTemplateData {
    private static final String productionWidgetUrl = "https://eu-prod.oppwa.com/";
    private static final String testWidgetUrl = "https://eu-test.oppwa.com/";

    private boolean showStorePaymentMethod;
    private String widgetUrl;
    private String token;
    private String paymentFormVersion;
    private String callbackUrl;
    private String locale;
    private Collection<String> brands;
    private Strings strings;
    private CopyAndPayFormStyle styles;

    public CopyAndPayFormTemplateData(Boolean isProduction,
                                      String token,
                                      String paymentFormVersion,
                                      Collection<String> brands,
                                      String callbackUrl,
                                      String locale,
                                      Strings strings,
                                      CopyAndPayFormStyle styles) {
        // Unboxing isProduction throws NullPointerException when it is null; true selects the
        // production widget URL and false the test one.
        this.widgetUrl = isProduction ? productionWidgetUrl : testWidgetUrl;
        this.token = token;
        this.brands = brands;
        this.callbackUrl = callbackUrl;
        this.locale = locale;
        this.strings = strings;
        this.styles = styles;
        this.paymentFormVersion = paymentFormVersion;
    }

    /**
     * Joins brands with single spaces and no leading or trailing space, e.g. [VISA, MASTER] gives
     * "VISA MASTER"; an empty collection gives an empty string.
     */
    public String getBrands() {
        StringBuilder builder = new StringBuilder();
        String separator = "";

        for (String brand : this.brands) {
            builder.append(separator).append(brand);

            // Set only after the first append, so every brand but the first is preceded by exactly
            // one space.
            separator = " ";
        }

        return builder.toString();
    }

    public String getCallbackUrl() {
        return this.callbackUrl;
    }

    public String getCardNumberPlaceholderJson() {
        return this.styles.toCardNumberPlaceholderJson();
    }

    public String getCssStyles() {
        return this.styles.toCss();
    }

    public String getCvvPlaceholderJson() {
        return this.styles.toCvvPlaceholderJson();
    }

    public String getLocale() {
        return this.locale;
    }

    public Strings getStrings() {
        return this.strings;
    }

    public String getToken() {
        return this.token;
    }

    public String getWidgetUrl() {
        return this.widgetUrl;
    }

    public boolean isShowCVVHint() {
        // Reads the field straight from the styles object, so styles must not be null here.
        return this.styles.showCVVHint;
    }

    public boolean isShowStorePaymentMethod() {
        return this.showStorePaymentMethod;
    }

    public boolean isUseBrandDetection() {
        // True only for two or more brands; a single brand or an empty collection gives false.
        return this.brands.size() > 1;
    }

    public void setShowStorePaymentMethod(boolean showStorePaymentMethod) {
        this.showStorePaymentMethod = showStorePaymentMethod;
    }

    /**
     * Mutable holder of localized texts filled through setters; any text never set stays null.
     */
    public static class Strings {
        private String storePaymentMethod;
        private String validationErrorAccountHolder;
        private String validationErrorCardHolder;
        private String validationErrorInvalidIbanCountry;

        public String getStorePaymentMethod() {
            return this.storePaymentMethod;
        }

        public String getValidationErrorAccountHolder() {
            return this.validationErrorAccountHolder;
        }

        public String getValidationErrorCardHolder() {
            return this.validationErrorCardHolder;
        }

        public String getValidationErrorInvalidIbanCountry() {
            return this.validationErrorInvalidIbanCountry;
        }

        public void setStorePaymentMethod(String storePaymentMethod) {
            this.storePaymentMethod = storePaymentMethod;
        }

        public void setValidationErrorAccountHolder(String validationErrorAccountHolder) {
            this.validationErrorAccountHolder = validationErrorAccountHolder;
        }

        public void setValidationErrorCardHolder(String validationErrorCardHolder) {
            this.validationErrorCardHolder = validationErrorCardHolder;
        }

        public void setValidationErrorInvalidIbanCountry(String validationErrorInvalidIbanCountry) {
            this.validationErrorInvalidIbanCountry = validationErrorInvalidIbanCountry;
        }
    }
}
