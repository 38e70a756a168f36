/*
 * Groups an ApiRequester and a Loader into one holder. Both fields are set once, in the
 * constructor, and are final.
 */
package app.vehicle.model;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class VehicleHolder {
    public final ApiRequester vehicle;
    public final Loader settings;

    public VehicleHolder(ApiRequester vehicle, Loader settings) {
        this.vehicle = vehicle;
        this.settings = settings;
    }
}
