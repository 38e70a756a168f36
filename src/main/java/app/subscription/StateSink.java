package app.subscription;

/**
 * Hands out the shared StateSinkSerializer instead of building a new one.
 */
public final class StateSink {
    public final Tu.a_2 serializer() {
        return StateSinkSerializer.INSTANCE;
    }
}
