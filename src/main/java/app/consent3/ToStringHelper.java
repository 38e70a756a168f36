package app.consent3;

/**
 * Returns the lazily created serializer cached on ParkingManeuver, built on first use.
 */
public final class ToStringHelper {
    public final Tu.a_2 serializer() {
        return (Tu.a_2) ParkingManeuver.cachedSerializer.getValue();
    }
}
