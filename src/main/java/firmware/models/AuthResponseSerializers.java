package firmware.models;

/**
 * Enum serializer is created lazily and cached.
 */
public final class AuthResponseSerializers {
    public final Tu.a_2 serializer() {
        return (Tu.a_2) FirmwareDecision.cachedSerializer.getValue();
    }
}
