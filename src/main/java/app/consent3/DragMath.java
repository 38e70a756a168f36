/*
 * Returns the serializer held in ParkingScenario.INSTANCE whenever it is asked.
 */
package app.consent3;

public final class DragMath {
    public final kotlinx.serialization.KSerializer serializer() {
        return ParkingScenario.INSTANCE;
    }
}
