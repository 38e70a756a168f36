/*
 * Pairs an ApiRequester with a Loader so the two travel together as one session's settings.
 */
package app.session3;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class SessionConfig {
    public final ApiRequester endpoint;
    public final Loader credentials;

    public SessionConfig(ApiRequester endpoint, Loader credentials) {
        this.endpoint = endpoint;
        this.credentials = credentials;
    }
}
