/*
 * Holds payment form settings filled through setters, checks them in validateState, and can be
 * passed between Android components as a Parcelable. writeToParcel writes mode, provider mode,
 * store flag, redirect URL and provider in a fixed order, and the private constructor reads them
 * back in that same order. validateState throws IllegalStateException on the first rule that
 * fails.
 */
package com.brinovia.kontocloud.uicomponents.widget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PaymentFormOptions
implements
Parcelable
{
    private String apiURL;
    private String paymentProvider;
    private boolean showStorePaymentMethod;
    private String redirectUrl;
    private Integer mode;
    private Integer paymentProviderMode;

    public PaymentFormOptions() {}

    /**
     * Must read fields in exactly the order writeToParcel writes them; changing one order without
     * the other assigns values to the wrong fields.
     */
    private PaymentFormOptions(Parcel parcel) {
        this.mode = (Integer)parcel.readValue(Integer.class.getClassLoader());
        this.paymentProviderMode = (Integer)parcel.readValue(Integer.class.getClassLoader());
        // writeValue boxed the primitive flag as a Boolean, so this cast and the unboxing into the
        // boolean field succeed.
        this.showStorePaymentMethod = (Boolean)parcel.readValue(Boolean.class.getClassLoader());
        this.redirectUrl = parcel.readString();
        this.paymentProvider = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getApiUrl() {
        return this.apiURL;
    }

    public Integer getMode() {
        return this.mode;
    }

    /**
     * Falls back to "Payon" when no provider was set, so this getter never returns null.
     */
    public String getPaymentProvider() {
        String s = this.paymentProvider;
        if (s != null) {
            return s;
        }
        return "Payon";
    }

    public Integer getPaymentProviderMode() {
        return this.paymentProviderMode;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public boolean isShowStorePaymentMethod() {
        return this.showStorePaymentMethod;
    }

    /**
     * Adds a trailing slash when it is missing, e.g. a URL ending in "/api" is stored ending in
     * "/api/"; a null argument throws NullPointerException.
     */
    public void setApiUrl(String apiUrl) {
        if (!apiUrl.endsWith("/")) {
            apiUrl = apiUrl.concat("/");
        }
        this.apiURL = apiUrl;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setPaymentProvider(String paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    public void setPaymentProviderMode(Integer paymentProviderMode) {
        this.paymentProviderMode = paymentProviderMode;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setShowStorePaymentMethod(boolean showStorePaymentMethod) {
        this.showStorePaymentMethod = showStorePaymentMethod;
    }

    /**
     * Checks mode, provider and provider mode in that order, then reads the first list entry, so
     * an empty list throws IndexOutOfBoundsException once those three are set.
     */
    public void validateState(List<String> list) {
        if (getMode() == null) {
            throw new IllegalStateException("The 'mode' property must be set.");
        }
        if (getPaymentProvider() == null) {
            throw new IllegalStateException("The 'paymentProvider' property must be set.");
        }
        if (getPaymentProviderMode() == null) {
            throw new IllegalStateException("The 'paymentProviderMode' property must be set.");
        }
        // Only an exact, case-sensitive match of "PAYU" as the first option makes a redirect URL
        // mandatory.
        if (list.get(0).equals("PAYU")) {
            if (getRedirectUrl() == null) {
                throw new IllegalStateException("The 'redirectUrl' property must be set if PayU payment option selected.");
            }
        }
        // mode 0 is the registration mode
        if (this.mode.intValue() == 0 && isShowStorePaymentMethod()) {
            // Reached only when mode is 0 and the store flag is on; any other mode allows the
            // flag.
            throw new IllegalStateException("The 'showStorePaymentMethod' property is not supported in Registration mode.");
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.mode);
        out.writeValue(this.paymentProviderMode);
        out.writeValue(this.showStorePaymentMethod);
        out.writeString(this.redirectUrl);
        out.writeString(this.paymentProvider);
    }

    /**
     * Used by Android to rebuild instances from a parcel and to allocate typed arrays of them.
     */
    public static final Creator<PaymentFormOptions> CREATOR = new Creator<PaymentFormOptions>() {

        @Override
        public PaymentFormOptions createFromParcel(Parcel in) {
            return new PaymentFormOptions(in);
        }

        @Override
        public PaymentFormOptions[] newArray(int size) {
            return new PaymentFormOptions[size];
        }
    };
}
