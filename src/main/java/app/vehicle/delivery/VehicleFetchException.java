/*
 * Checked exception with a fixed message for a failed vehicle fetch.
 */
package app.vehicle.delivery;

public final class VehicleFetchException extends Exception {
    public VehicleFetchException() {
        super("Vehicle fetch error");
    }
}
