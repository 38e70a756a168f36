package app.service;

import android.content.Context;

import app.service.config.BindingOptions;

/**
 * Holds an Android context together with the share and open requests; both are passed in and never
 * replaced.
 */
public final class ServiceBinding {

    public final Context context;
    public final BindingOptions events;

    public ServiceBinding(Context context, BindingOptions events) {
        this.context = context;
        this.events = events;
    }

}
