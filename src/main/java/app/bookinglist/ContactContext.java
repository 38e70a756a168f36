/*
 * Keeps the ApiRequester and Loader it is given as public fields for the ContactLicenses type. It
 * adds no behaviour of its own.
 */
package app.bookinglist;

import app.data.remote.ApiRequester;
import app.licenses.ContactLicenses;
import app.loader.Loader;

public final class ContactContext implements ContactLicenses {
    public final ApiRequester client;
    public final Loader settings;

    public ContactContext(ApiRequester client, Loader settings) {
        this.client = client;
        this.settings = settings;
    }
}
