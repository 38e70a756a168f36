/*
 * Keeps the ApiRequester and Loader it is given as public fields for the ReminderLicenses type. It
 * adds no behaviour of its own.
 */
package app.bookinglist;

import app.data.remote.ApiRequester;
import app.licenses.ReminderLicenses;
import app.loader.Loader;

public final class ReminderContext implements ReminderLicenses {
    public final ApiRequester client;
    public final Loader settings;

    public ReminderContext(ApiRequester client, Loader settings) {
        this.client = client;
        this.settings = settings;
    }
}
