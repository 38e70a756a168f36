/*
 * Checked exception with a fixed message saying that the backend failed to load some of the
 * vehicles.
 */
package app.vehicle.delivery;

public final class PartialVehiclesException extends Exception {
    public PartialVehiclesException() {
        super("Some vehicles are missing because backend failed to load them.");
    }
}
