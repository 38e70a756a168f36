package app.consent3;

/**
 * Hands out the shared LatestMove serializer instead of building a new one.
 */
public final class StandStillStatus {
    public final Tu.a_2 serializer() {
        return LatestMove.INSTANCE;
    }
}
