package app.service;

import android.content.Context;

import app.config.AppConfig;

/**
 * Holds an Android context together with its app configuration; both are passed in and never
 * replaced.
 */
public final class ServiceBinding {

    public final Context context;
    public final AppConfig data;

    public ServiceBinding(Context context, AppConfig data) {
        this.context = context;
        this.data = data;
    }

}
