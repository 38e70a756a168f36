/*
 * Holds an ApiRequester and a Loader passed in at construction; it has no behaviour of its own.
 */
package shop;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class VehiclePairing {
    public final ApiRequester vehicle;
    public final Loader credentials;

    public VehiclePairing(ApiRequester vehicle, Loader credentials) {
        this.vehicle = vehicle;
        this.credentials = credentials;
    }
}
