/*
 * Serializer accessor that simply returns the serializer from FirmwareDecision.Companion.
 */
package firmware.models;

public final class AuthResponseSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return FirmwareDecision.Companion.serializer();
    }
}
