/*
 * Companion accessor that returns the shared MeterResponseWithLinksSerializer.INSTANCE on every
 * call.
 */
package firmware.models;

public final class MeterResponseSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return MeterResponseWithLinksSerializer.INSTANCE;
    }
}
