package firmware.models;

/**
 * Companion accessor returning the shared serializer singleton.
 */
public final class MeterResponseSerializers {
    public final Tu.a_2 serializer() {
        return MeterResponseWithLinksSerializer.INSTANCE;
    }
}
