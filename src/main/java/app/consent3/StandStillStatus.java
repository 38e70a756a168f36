/*
 * Returns the serializer held in LatestMove.INSTANCE whenever it is asked.
 */
package app.consent3;

public final class StandStillStatus {
    public final kotlinx.serialization.KSerializer serializer() {
        return LatestMove.INSTANCE;
    }
}
