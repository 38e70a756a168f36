/*
 * Serializable request with a single FirmwareDecision field. The no-argument constructor fills in
 * ACCEPTED. The two-argument constructor takes a presence mask from deserialization and fails when
 * the field is absent. Companion hands out ChargingStationPostFirmwareRequestSerializer.INSTANCE,
 * and equality and hash depend only on the decision.
 */
package firmware.models;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class ChargingStationPostFirmwareRequest {
    public final FirmwareDecision decision;
    public static final ConnectorResponseSerializers Companion = new ConnectorResponseSerializers();
    /**
     * Holds one entry, FirmwareDecision's serializer, matching the class's one field.
     */
    public static final kotlinx.serialization.KSerializer[] serializers = {FirmwareDecision.Companion.serializer()};

    public ChargingStationPostFirmwareRequest(int seen, FirmwareDecision firmwareDecision) {
        // Bit 0 marks decision as read: seen values of 1 or 3 pass, while 0 or 2 throw
        // MissingFieldException, which names this class's descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ChargingStationPostFirmwareRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.decision = firmwareDecision;
    }

    public ChargingStationPostFirmwareRequest() {
        this.decision = FirmwareDecision.ACCEPTED;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Compares the decisions with ==, so two requests are equal only when they hold the very
        // same decision instance.
        return (other instanceof ChargingStationPostFirmwareRequest) && this.decision == ((ChargingStationPostFirmwareRequest) other).decision;
    }

    @Override
    public final int hashCode() {
        return this.decision.hashCode();
    }

    @Override
    public final String toString() {
        return "ChargingStationPostFirmwareRequest(decision=" + this.decision + ')';
    }
}
