package app.vehicle.flow;

/**
 * Marker type with no members.
 */
public interface StatusMarker {
    /**
     * The validity of the cached vehicle status: app.vehicle.flow.VehicleFetchCoroutine stamps it on every
     * successful fetch of the vehicle.
     */
    app.cache2.AppContext getValidityTracker();
}
