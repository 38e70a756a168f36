/*
 * Checked exception for a missing vehicle selection. NOT_SELECTED is one shared instance, so its
 * stack trace is the one captured when the class was loaded.
 */
package app.vehicle.delivery;

public final class VehicleIdNotSelectedException extends Exception {
    public static final VehicleIdNotSelectedException NOT_SELECTED = new VehicleIdNotSelectedException("Vehicle id is not selected");

    public VehicleIdNotSelectedException(String reason) {
        super(reason);
    }
}
