/*
 * Exception for a missing fine-location permission. Every instance equals every other, whatever
 * its message, and all share one fixed hash code, so the shared constant can stand in for any of
 * them.
 */
package app.beacon;

public final class LocationPermissionRequiredButMissing extends PermissionRequiredException {
    /**
     * Shared instance that already carries the full permission message.
     */
    public static final LocationPermissionRequiredButMissing LOCATION_PERMISSION_MISSING = new LocationPermissionRequiredButMissing("The permission 'android.permission.ACCESS_FINE_LOCATION' is required but missing.");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationPermissionRequiredButMissing)) {
            return false;
        }
        // The type check alone decides equality; the message is never compared.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1153520034;
    }

    @Override
    public final String toString() {
        return "LocationPermissionRequiredButMissing";
    }

    public LocationPermissionRequiredButMissing(String message) {
        super(message);
    }
}
