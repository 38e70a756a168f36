package firmware.models;

/**
 * Companion accessor returning the shared serializer singleton.
 */
public final class SessionResponseSerializers {
    public final Tu.a_2 serializer() {
        return SessionResponseWithLinksSerializer.INSTANCE;
    }
}
