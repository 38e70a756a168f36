/*
 * Keeps the ApiRequester and Loader it is given as public fields for the DealerLicenses type. It
 * adds no behaviour of its own.
 */
package app.bookinglist;

import app.data.remote.ApiRequester;
import app.licenses.DealerLicenses;
import app.loader.Loader;

public final class DealerContext implements DealerLicenses {
    public final ApiRequester client;
    public final Loader settings;

    public DealerContext(ApiRequester client, Loader settings) {
        this.client = client;
        this.settings = settings;
    }
}
