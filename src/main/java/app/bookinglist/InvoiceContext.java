/*
 * Keeps the ApiRequester and Loader it is given as public fields for the InvoiceLicenses type. It
 * adds no behaviour of its own.
 */
package app.bookinglist;

import app.data.remote.ApiRequester;
import app.licenses.InvoiceLicenses;
import app.loader.Loader;

public final class InvoiceContext implements InvoiceLicenses {
    public final ApiRequester client;
    public final Loader settings;

    public InvoiceContext(ApiRequester client, Loader settings) {
        this.client = client;
        this.settings = settings;
    }
}
