package app.velmetro.prefs;

import app.data.remote.ApiRequester;

import app.loader.Loader;

/**
 * Holds the API requester and loader given at construction.
 */
public final class Settings2 {
    public final Loader logger;
    public final ApiRequester repository;
    /** The same requester, under the name the fueling session flow sends its request through (CardSessionFlow). */
    public final ApiRequester store;

    public Settings2(ApiRequester apiRequester, Loader loader) {
        this.repository = apiRequester;
        this.store = apiRequester;
        this.logger = loader;
    }
}
