/*
 * Returns the serializer held in DragMath.INSTANCE whenever it is asked.
 */
package app.subscription;

public final class ParkingManeuverDirectionSideStatus {
    public final kotlinx.serialization.KSerializer serializer() {
        return DragMath.INSTANCE;
    }
}
