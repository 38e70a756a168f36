/*
 * Companion accessor that returns the shared PricingResponseWithLinksSerializer.INSTANCE on every
 * call.
 */
package firmware.models;

public final class PricingResponseSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return PricingResponseWithLinksSerializer.INSTANCE;
    }
}
