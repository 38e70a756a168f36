/*
 * Serializable contract for a stored pairing exposing the VIN, antenna beacon info and both
 * vehicle and phone credentials; its companion supplies the serializer.
 */
package car.pairing;

import app.beacon.Beacon;
import kotlinx.serialization.Serializable;
import technology.veltenor.cat.genx.crypto.RemoteCredentials;

@Serializable
public interface Pairing {
    public static final PairingSerializerCompanion Companion = new PairingSerializerCompanion();

    RemoteCredentials getVehicleCredentials();

    Beacon getAntennaInfo();

    String getVin();

    RemoteCredentials getPhoneCredentials();
}
