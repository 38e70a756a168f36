/*
 * Pairs an ApiRequester with a Loader as two final fields, service and reporter, set once at
 * construction.
 */
package app.auth3;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class ServiceBundle {
    public final ApiRequester service;
    public final Loader reporter;

    public ServiceBundle(ApiRequester apiRequester, Loader loader) {
        this.service = apiRequester;
        this.reporter = loader;
    }
}
