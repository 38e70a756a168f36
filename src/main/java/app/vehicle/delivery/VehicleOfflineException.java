/*
 * Checked exception for an offline vehicle; the shared OFFLINE instance keeps the stack trace from
 * class loading.
 */
package app.vehicle.delivery;

public final class VehicleOfflineException extends Exception {
    public static final VehicleOfflineException OFFLINE = new VehicleOfflineException("Vehicle is offline");

    public VehicleOfflineException(String reason) {
        super(reason);
    }
}
