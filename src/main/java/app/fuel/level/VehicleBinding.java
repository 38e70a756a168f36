/*
 * Pairs an ApiRequester with a Loader in two final fields and does nothing beyond holding both
 * references.
 */
package app.fuel.level;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class VehicleBinding {
    public final ApiRequester vehicle;
    public final Loader request;

    public VehicleBinding(ApiRequester apiRequester, Loader loader) {
        this.vehicle = apiRequester;
        this.request = loader;
    }
}
