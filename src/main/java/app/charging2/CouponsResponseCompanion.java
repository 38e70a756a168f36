package app.charging2;

/**
 * Hands out the shared CouponsResponseSerializer instead of building a new one.
 */
public final class CouponsResponseCompanion {
    public final Tu.a_2 serializer() {
        return CouponsResponseSerializer.INSTANCE;
    }
}
