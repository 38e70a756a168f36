package firmware.models;

/**
 * Companion accessor returning the shared serializer singleton.
 */
public final class StatusResponseSerializers {
    public final Tu.a_2 serializer() {
        return StatusResponseWithLinksSerializer.INSTANCE;
    }
}
