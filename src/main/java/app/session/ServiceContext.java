/*
 * Holds an ApiRequester and a Loader as public final fields and has no methods.
 */
package app.session;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class ServiceContext {
    public final ApiRequester client;
    public final Loader settings;

    public ServiceContext(ApiRequester client, Loader settings) {
        this.client = client;
        this.settings = settings;
    }
}
