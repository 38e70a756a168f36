/*
 * Pairs an ApiRequester with a Loader in two final fields set once by the constructor.
 */
package app.zalvitia;

import app.data.remote.ApiRequester;

import app.loader.Loader;

public final class SessionHolder {
    public final ApiRequester model;
    public final Loader logger;

    public SessionHolder(ApiRequester apiRequester, Loader loader) {
        this.model = apiRequester;
        this.logger = loader;
    }
}
