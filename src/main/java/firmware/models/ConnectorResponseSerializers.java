/*
 * Companion accessor that returns the shared ChargingStationPostFirmwareRequestSerializer.INSTANCE
 * as a KSerializer.
 */
package firmware.models;

public final class ConnectorResponseSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return ChargingStationPostFirmwareRequestSerializer.INSTANCE;
    }
}
