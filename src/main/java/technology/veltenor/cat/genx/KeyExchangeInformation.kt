/*
 * Presents a scanned QR code, paired with an antenna, as the public result of a key exchange.
 */
package technology.veltenor.cat.genx

import hex.toHexString
import technology.veltenor.cat.genx.crypto.EdDSASigning

class KeyExchangeInformation internal constructor(
    internal val qrCode: QRCode,
    antenna: Antenna
) {
    /**
     * Built once at construction from the QR code's VIN and the given antenna; the properties
     * below read from qrCode on every access.
     */
    val vehicleIdentifier: Vehicle.Identifier = Vehicle.Identifier(
        vin = qrCode.vin,
        antenna = antenna
    )
    val localTransceiverSecret: ByteArray get() = qrCode.localTransceiverSecret
    val major: UShort get() = qrCode.major
    val minor: UShort get() = qrCode.minor
    val remotePublicSigningKey: EdDSASigning.PublicKey get() = qrCode.remotePublicSigningKey
    val remoteTransceiverSecret: ByteArray get() = qrCode.remoteTransceiverSecret

    /**
     * Lists the same fields, with the byte-array secrets written as hex through toHexString(false)
     * instead of as array identities.
     */
    override fun toString(): String {
        return "KeyExchangeInformation(vehicleIdentifier='$vehicleIdentifier', " +
            "remotePublicSigningKey=$remotePublicSigningKey, " +
            "localTransceiverSecret=${localTransceiverSecret.toHexString(false)}, " +
            "remoteTransceiverSecret=${remoteTransceiverSecret.toHexString(false)}, " +
            "major=$major, minor=$minor)"
    }
}
