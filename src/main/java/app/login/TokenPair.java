/*
 * Holds an ApiRequester and a Loader in two final fields set by the constructor.
 */
package app.login;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class TokenPair {
    public final ApiRequester model;
    public final Loader converter;

    public TokenPair(ApiRequester model, Loader converter) {
        this.model = model;
        this.converter = converter;
    }
}
