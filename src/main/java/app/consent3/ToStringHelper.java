/*
 * Reads ParkingManeuver's lazily held serializer and casts it to KSerializer on each call.
 */
package app.consent3;

public final class ToStringHelper {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ParkingManeuver.cachedSerializer.getValue();
    }
}
