/*
 * Bundles an ApiRequester and a Loader into one immutable pair, exposed as the fields store and
 * logger and set once at construction.
 */
package app.binding;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class DependencyPair {

    public final ApiRequester store;
    public final Loader logger;

    public DependencyPair(ApiRequester apiRequester, Loader loader) {
        this.store = apiRequester;
        this.logger = loader;
    }
}
