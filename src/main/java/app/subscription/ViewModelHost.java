/*
 * Returns the serializer held in ParkingManeuver.INSTANCE whenever it is asked.
 */
package app.subscription;

public final class ViewModelHost {
    public final kotlinx.serialization.KSerializer serializer() {
        return ParkingManeuver.INSTANCE;
    }
}
