package app.vehicle.status;

/**
 * An operation of the vehicle-access domain whose operation requests the app follows; [label] is
 * its group in the operation-request topic (the reports of the group carry the operations "lock"
 * and "unlock"), and the error a failed run reports.
 */
public enum VehicleOperation {
    LockUnlockVehicle("lock-unlock");

    public final String label;

    VehicleOperation(String label) {
        this.label = label;
    }
}
