/*
 * Immutable pair of an ApiRequester and a Loader; it defines no equals, so pairs compare by
 * identity.
 */
package solbevo.data;

import app.data.remote.ApiRequester;

import app.loader.Loader;

public final class ResultPair {
    public final ApiRequester first;
    public final Loader second;

    public ResultPair(ApiRequester first, Loader second) {
        this.first = first;
        this.second = second;
    }
}
