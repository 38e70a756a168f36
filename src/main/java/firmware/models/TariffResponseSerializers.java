package firmware.models;

/**
 * Serializer is created lazily on first request and cached.
 */
public final class TariffResponseSerializers {
    public final Tu.a_2 serializer() {
        return (Tu.a_2) TariffResponseWithLinks.cachedSerializer.getValue();
    }
}
