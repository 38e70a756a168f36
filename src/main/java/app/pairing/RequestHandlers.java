/*
 * Holds an ApiRequester and a Loader together as two final fields set once at construction.
 */
package app.pairing;

import app.data.remote.ApiRequester;

import app.loader.Loader;

public final class RequestHandlers {

    public final ApiRequester handler;
    public final Loader callback;

    public RequestHandlers(ApiRequester handler, Loader callback) {
        this.handler = handler;
        this.callback = callback;
    }

}
