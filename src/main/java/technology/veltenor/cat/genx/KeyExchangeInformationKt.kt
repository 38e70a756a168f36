/*
 * Converts key exchange results into the credential and beacon forms used elsewhere in the module.
 */
package technology.veltenor.cat.genx

import app.beacon.Beacon
import technology.veltenor.cat.genx.crypto.RemoteCredentials

/**
 * The remote transceiver secret becomes the advertisement secret, and the local one becomes the
 * lam secret.
 */
internal fun KeyExchangeInformation.getRemoteCredentials(): RemoteCredentials {
    return RemoteCredentials(
        publicKey = remotePublicSigningKey,
        advertisementSecret = remoteTransceiverSecret,
        lamSecret = localTransceiverSecret
    )
}

/**
 * Every beacon shares the VehicleManager antenna UUID and differs only in major and minor.
 */
internal fun KeyExchangeInformation.getBeacon(): Beacon {
    return Beacon(
        VehicleManager.antennaBeaconUUID,
        major,
        minor
    )
}
