/*
 * Immutable pairing of an ApiRequester, kept as source, with a Loader, kept as config.
 */
package app.koin;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class Binding {

    public final ApiRequester source;
    public final Loader config;

    public Binding(ApiRequester apiRequester, Loader loader) {
        this.source = apiRequester;
        this.config = loader;
    }
}
