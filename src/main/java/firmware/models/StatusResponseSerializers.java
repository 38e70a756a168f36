/*
 * Companion accessor that returns the shared StatusResponseWithLinksSerializer.INSTANCE on every
 * call.
 */
package firmware.models;

public final class StatusResponseSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return StatusResponseWithLinksSerializer.INSTANCE;
    }
}
