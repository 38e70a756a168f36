package firmware.models;

/**
 * Companion accessor returning the shared serializer singleton.
 */
public final class PricingResponseSerializers {
    public final Tu.a_2 serializer() {
        return PricingResponseWithLinksSerializer.INSTANCE;
    }
}
