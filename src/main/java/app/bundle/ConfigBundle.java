/*
 * Plain holder pairing an ApiRequester with a Loader, both fixed at construction.
 */
package app.bundle;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class ConfigBundle {
    public final ApiRequester api;
    public final Loader store;

    public ConfigBundle(ApiRequester api, Loader store) {
        this.api = api;
        this.store = store;
    }
}
