/*
 * Pairs an ApiRequester with a Loader so that both travel together in final fields.
 */
package belrozo;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class ServiceBundle {
    public final ApiRequester api;
    public final Loader mapper;

    public ServiceBundle(ApiRequester apiRequester, Loader mapper) {
        this.api = apiRequester;
        this.mapper = mapper;
    }
}
