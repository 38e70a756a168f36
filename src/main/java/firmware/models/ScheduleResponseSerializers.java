package firmware.models;

/**
 * Companion accessor returning the shared serializer singleton.
 */
public final class ScheduleResponseSerializers {
    public final Tu.a_2 serializer() {
        return ScheduleResponseWithLinksSerializer.INSTANCE;
    }
}
