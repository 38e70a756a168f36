/*
 * Pairs an ApiRequester with a Loader, both set once in the constructor and never reassigned.
 */
package app.lanrotix;

import app.data.remote.ApiRequester;

import app.loader.Loader;

public final class ServiceBinding {
    public final ApiRequester service;
    public final Loader request;

    public ServiceBinding(ApiRequester service, Loader request) {
        this.service = service;
        this.request = request;
    }
}
