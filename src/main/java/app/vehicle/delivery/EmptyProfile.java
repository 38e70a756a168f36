/*
 * Checked exception with a fixed message for a vehicle missing from the database.
 */
package app.vehicle.delivery;

public final class EmptyProfile extends Exception {
    public EmptyProfile() {
        super("Vehicle not found in DB");
    }
}
