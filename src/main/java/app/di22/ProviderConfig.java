/*
 * Immutable bundle that holds an ApiRequester in scope and a Loader in config, both fixed at
 * construction.
 */
package app.di22;

import app.data.remote.ApiRequester;

import app.loader.Loader;

public final class ProviderConfig {
    public final ApiRequester scope;
    public final Loader config;

    public ProviderConfig(ApiRequester apiRequester, Loader loader) {
        this.scope = apiRequester;
        this.config = loader;
    }
}
