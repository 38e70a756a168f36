package car.pairing;

import app.beacon.BeaconId;
import kotlinx.serialization.Serializable;
import technology.veltenor.cat.genx.crypto.RemoteCredentials;

/**
 * Serializable pairing record: vehicle and phone credentials, antenna info and VIN.
 */
@Serializable
public interface Pairing {
    public static final CarStatus Companion = CarStatus.INSTANCE;

    RemoteCredentials getVehicleCredentials();

    BeaconId getAntennaInfo();

    String getVin();

    RemoteCredentials getPhoneCredentials();
}
