/*
 * Holds an ApiRequester and a Loader together as two final fields, with no behaviour of its own.
 */
package app.route;

import app.data.remote.ApiRequester;

import app.loader.Loader;

public final class ClientPair {
    public final ApiRequester client;
    public final Loader listener;

    public ClientPair(ApiRequester apiRequester, Loader loader) {
        this.client = apiRequester;
        this.listener = loader;
    }
}
