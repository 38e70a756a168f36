package firmware.models;

/**
 * Companion accessor for the request model's serializer singleton.
 */
public final class ConnectorResponseSerializers {
    public final Tu.a_2 serializer() {
        return ChargingStationPostFirmwareRequestSerializer.INSTANCE;
    }
}
