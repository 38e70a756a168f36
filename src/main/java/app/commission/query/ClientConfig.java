/*
 * Bundles an API requester and a loader into one immutable pair, so callers can pass both around
 * together.
 */
package app.commission.query;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class ClientConfig {
    public final ApiRequester client;
    public final Loader config;

    public ClientConfig(ApiRequester client, Loader config) {
        this.client = client;
        this.config = config;
    }

}
