/*
 * Keeps the ApiRequester and Loader it is given as public fields for the VehicleLicenses type. It
 * adds no behaviour of its own.
 */
package app.bookinglist;

import app.data.remote.ApiRequester;
import app.licenses.VehicleLicenses;
import app.loader.Loader;

public final class VehicleContext implements VehicleLicenses {
    public final ApiRequester client;
    public final Loader settings;

    public VehicleContext(ApiRequester client, Loader settings) {
        this.client = client;
        this.settings = settings;
    }
}
