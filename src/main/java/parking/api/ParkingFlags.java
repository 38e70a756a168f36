package parking.api;

/**
 * In-memory switch of the parking feature; cleared when the feature is reset.
 */
public final class ParkingFlags {
    public boolean enabled;
}
