/*
 * Holder for one ApiRequester and two Loader references, store and cache, all fixed at
 * construction.
 */
package app.wiring;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class Dependencies {
    public final ApiRequester api;
    public final Loader store;
    public final Loader cache;

    public Dependencies(ApiRequester api, Loader store, Loader cache) {
        this.api = api;
        this.store = store;
        this.cache = cache;
    }
}
