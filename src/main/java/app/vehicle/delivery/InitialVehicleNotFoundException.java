/*
 * Checked exception for a missing initial vehicle. NOT_FOUND is one shared instance, so its stack
 * trace is the one captured when the class was loaded.
 */
package app.vehicle.delivery;

public final class InitialVehicleNotFoundException extends Exception {
    public static final InitialVehicleNotFoundException NOT_FOUND = new InitialVehicleNotFoundException("Initial vehicle not found");

    public InitialVehicleNotFoundException(String detailMessage) {
        super(detailMessage);
    }
}
