package app.consent3;

/**
 * Hands out the shared EventData serializer instead of building a new one.
 */
public final class ErrorCallbackTask {
    public final Tu.a_2 serializer() {
        return EventData.INSTANCE;
    }
}
