package technology.veltenor.cat.genx

import app.beacon.BeaconId
import technology.veltenor.cat.genx.crypto.RemoteCredentials

/**
 * Bundles the remote signing key and both transceiver secrets into the credentials form used by
 * crypto code.
 */
internal fun KeyExchangeInformation.getRemoteCredentials(): RemoteCredentials {
    return RemoteCredentials(
        publicKey = remotePublicSigningKey,
        remoteTransceiverSecret = remoteTransceiverSecret,
        localTransceiverSecret = localTransceiverSecret
    )
}

/**
 * Every vehicle shares the antenna beacon UUID from VehicleManager; only major and minor tell
 * beacons apart.
 */
internal fun KeyExchangeInformation.getBeacon(): BeaconId {
    return BeaconId(
        VehicleManager.antennaBeaconUUID,
        major,
        minor
    )
}
