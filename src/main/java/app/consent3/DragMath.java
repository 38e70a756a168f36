package app.consent3;

/**
 * Hands out the shared ParkingScenario serializer instead of building a new one.
 */
public final class DragMath {
    public final Tu.a_2 serializer() {
        return ParkingScenario.INSTANCE;
    }
}
