package app.consent3;

/**
 * Hands out the shared AppSettings serializer instead of building a new one.
 */
public final class ObstacleArea {
    public final Tu.a_2 serializer() {
        return AppSettings.INSTANCE;
    }
}
