/*
 * Companion accessor that returns the shared SessionResponseWithLinksSerializer.INSTANCE on every
 * call.
 */
package firmware.models;

public final class SessionResponseSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return SessionResponseWithLinksSerializer.INSTANCE;
    }
}
