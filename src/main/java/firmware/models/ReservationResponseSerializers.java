/*
 * Companion accessor that reads ReservationResponseWithLinks.cachedSerializer through getValue and
 * casts the result to KSerializer.
 */
package firmware.models;

public final class ReservationResponseSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ReservationResponseWithLinks.cachedSerializer.getValue();
    }
}
