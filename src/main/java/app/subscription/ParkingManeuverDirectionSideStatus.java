package app.subscription;

/**
 * Hands out the shared DragMath serializer instead of building a new one.
 */
public final class ParkingManeuverDirectionSideStatus {
    public final Tu.a_2 serializer() {
        return DragMath.INSTANCE;
    }
}
