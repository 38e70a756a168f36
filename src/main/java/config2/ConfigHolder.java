/*
 * Holds an ApiRequester and a Loader together in two public final fields that the constructor sets
 * once.
 */
package config2;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class ConfigHolder {
    public final ApiRequester client;
    public final Loader prefs;

    public ConfigHolder(ApiRequester apiRequester, Loader loader) {
        this.client = apiRequester;
        this.prefs = loader;
    }
}
