package app.velmetro.prefs;

import app.data.remote.ApiRequester;

import app.loader.Loader;

/**
 * Holds the API requester and loader given at construction.
 */
public final class Settings2 {
    public final Loader logger;
    public final ApiRequester repository;

    public Settings2(ApiRequester apiRequester, Loader loader) {
        this.repository = apiRequester;
        this.logger = loader;
    }
}
