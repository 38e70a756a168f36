/*
 * Keeps an ApiRequester and a Loader together as one object. The constructor stores both as given,
 * with no checks.
 */
package app.pairs;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class ServiceConfigPair {
    public final ApiRequester repository;
    public final Loader config;

    public ServiceConfigPair(ApiRequester repository, Loader config) {
        this.repository = repository;
        this.config = config;
    }
}
