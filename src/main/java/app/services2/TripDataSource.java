/*
 * ViewModelHost that only holds an ApiRequester and a Loader, both set in the constructor and
 * never reassigned.
 */
package app.services2;

import app.booking3.ViewModelHost;
import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class TripDataSource implements ViewModelHost {
    public final ApiRequester api;
    public final Loader store;

    public TripDataSource(ApiRequester api, Loader store) {
        this.api = api;
        this.store = store;
    }
}
