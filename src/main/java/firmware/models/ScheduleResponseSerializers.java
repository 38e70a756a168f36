/*
 * Companion accessor that returns the shared ScheduleResponseWithLinksSerializer.INSTANCE on every
 * call.
 */
package firmware.models;

public final class ScheduleResponseSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return ScheduleResponseWithLinksSerializer.INSTANCE;
    }
}
