/*
 * Pairs an ApiRequester with a Loader in two final fields, both set once by the constructor.
 */
package app.departure;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class RequestPair {
    public final ApiRequester model;
    public final Loader converter;

    public RequestPair(ApiRequester model, Loader converter) {
        this.model = model;
        this.converter = converter;
    }
}
