package firmware.models;

import Xu.e0_2;

/**
 * Serializable request that carries one firmware decision.
 */
@Tu.g_2
public final class ChargingStationPostFirmwareRequest {
    public final FirmwareDecision decision;
    public static final ConnectorResponseSerializers Companion = new ConnectorResponseSerializers();
    public static final kotlinx.serialization.KSerializer[] $childSerializers = {FirmwareDecision.Companion.serializer()};

    /**
     * Deserialization constructor: bit 0 of seen marks decision as present.
     */
    public ChargingStationPostFirmwareRequest(int seen, FirmwareDecision firmwareDecision) {
        // A missing decision field is reported through the descriptor; the call is expected to
        // throw, and throw null is never reached.
        if (1 != (seen & 1)) {
            e0_2.k(seen, 1, ChargingStationPostFirmwareRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.decision = firmwareDecision;
    }

    /**
     * Default instance accepts the firmware.
     */
    public ChargingStationPostFirmwareRequest() {
        this.decision = FirmwareDecision.ACCEPTED;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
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
