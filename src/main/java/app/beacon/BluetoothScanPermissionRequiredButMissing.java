/*
 * Exception for a missing Bluetooth scan permission. Every instance equals every other, whatever
 * its message, and all share one fixed hash code, so the shared constant can stand in for any of
 * them.
 */
package app.beacon;

public final class BluetoothScanPermissionRequiredButMissing extends PermissionRequiredException {
    /**
     * Shared instance that already carries the full permission message.
     */
    public static final BluetoothScanPermissionRequiredButMissing BLUETOOTH_SCAN_MISSING = new BluetoothScanPermissionRequiredButMissing("The permission 'android.permission.BLUETOOTH_SCAN' is required but missing");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BluetoothScanPermissionRequiredButMissing)) {
            return false;
        }
        // The type check alone decides equality; the message is never compared.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1346407044;
    }

    @Override
    public final String toString() {
        return "BluetoothScanPermissionRequiredButMissing";
    }

    public BluetoothScanPermissionRequiredButMissing(String message) {
        super(message);
    }
}
