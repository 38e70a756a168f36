/*
 * Checked exception with a fixed message for a vehicle that has already been delivered.
 */
package app.vehicle.delivery;

public final class VehicleAlreadyDeliveredException extends Exception {
    public VehicleAlreadyDeliveredException() {
        super("Vehicle was already delivered");
    }
}
