/*
 * Companion accessor that reads TariffResponseWithLinks.cachedSerializer through getValue and
 * casts it to KSerializer.
 */
package firmware.models;

public final class TariffResponseSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) TariffResponseWithLinks.cachedSerializer.getValue();
    }
}
