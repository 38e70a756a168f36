package technology.veltenor.cat.genx

import android.util.Base64
import hex.toHexString
import java.nio.ByteBuffer
import technology.cariad.cat.utility.result.Result
import technology.veltenor.cat.genx.crypto.EdDSASigning
import technology.veltenor.cat.genx.crypto.isValidSignature
import technology.veltenor.cat.lcclog.logWarn

/**
 * Represents the content of a car QR code.
 * @property [qrCodeVersion] The version of the QR code format.
 * @property [vin] The VIN of the vehicle.
 * @property [remotePublicSigningKey] The public key of the vehicle which is used to validate the QR
 * code signature.
 * @property [localTransceiverSecret] The local transceiver secret.
 * @property [remoteTransceiverSecret] The remote transceiver secret.
 * @property [major] The major version of the QR code provider.
 * @property [minor] The minor version of the QR code provider.
 */
data class QRCode internal constructor(
    val qrCodeVersion: Version,
    val vin: String,
    val remotePublicSigningKey: EdDSASigning.PublicKey,
    val localTransceiverSecret: ByteArray,
    val remoteTransceiverSecret: ByteArray,
    val major: UShort,
    val minor: UShort
) {
    /**
     * Represents the format of the QR code.
     * @property [major] The major version of the QR code format.
     * @property [minor] The minor version of the QR code format.
     * @property [patch] The patch version of the QR code format.
     */
    data class Version(
        val major: UShort,
        val minor: UShort,
        val patch: UShort
    )

    /**
     * Byte arrays are compared by content, since the generated data class equality would compare
     * array references.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as QRCode

        if (qrCodeVersion != other.qrCodeVersion) return false
        if (vin != other.vin) return false
        if (remotePublicSigningKey != other.remotePublicSigningKey) return false
        if (!localTransceiverSecret.contentEquals(other.localTransceiverSecret)) return false
        if (!remoteTransceiverSecret.contentEquals(other.remoteTransceiverSecret)) return false
        if (major != other.major) return false
        if (minor != other.minor) return false

        return true
    }

    /**
     * Uses content hashes for the arrays so that it stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = qrCodeVersion.hashCode()
        result = 31 * result + vin.hashCode()
        result = 31 * result + remotePublicSigningKey.hashCode()
        result = 31 * result + localTransceiverSecret.contentHashCode()
        result = 31 * result + remoteTransceiverSecret.contentHashCode()
        result = 31 * result + major.hashCode()
        result = 31 * result + minor.hashCode()
        return result
    }

    /**
     * Prints both transceiver secrets in hex.
     */
    override fun toString(): String {
        return "QRCode(" +
            "qrCodeVersion=${qrCodeVersion.major}.${qrCodeVersion.minor}." +
            "${qrCodeVersion.patch}, " +
            "vin='$vin', " +
            "remotePublicSigningKey=$remotePublicSigningKey, " +
            "localTransceiverSecret=${localTransceiverSecret.toHexString(false)}, " +
            "remoteTransceiverSecret=${remoteTransceiverSecret.toHexString(false)}, " +
            "major=$major, " +
            "minor=$minor" +
            ")"
    }

    companion object {
        /**
         * Big-endian, as ByteBuffer defaults to, matching how toUShort reads it back.
         */
        internal fun Short.toByteArray(): ByteArray =
            ByteBuffer.allocate(2).apply {
                putShort(this@toByteArray)
            }.array()

        /**
         * Reads two bytes big-endian; any other length throws, which the fixed 2-byte slices above
         * never cause.
         */
        private fun ByteArray.toUShort(): UShort {
            if (this.size != 2) throw Exception("wrong length")
            return ByteBuffer.wrap(this).short.toUShort()
        }

        /**
         * Bypasses parsing and signature checking.
         */
        fun constructForTesting(
            qrCodeVersion: Version,
            vin: String,
            remotePublicSigningKey: EdDSASigning.PublicKey,
            localTransceiverSecret: ByteArray,
            remoteTransceiverSecret: ByteArray,
            major: UShort,
            minor: UShort
        ): QRCode =
            QRCode(
                qrCodeVersion,
                vin,
                remotePublicSigningKey,
                localTransceiverSecret,
                remoteTransceiverSecret,
                major,
                minor
            )

        /**
         * Parses from a given QR code data.
         * @param [qrCodeData] The scanned QR code data.
         * @return A result of the possibly decoded QR code.
         */
        @Suppress("MagicNumber")
        fun parseFromQRCode(qrCodeData: ByteArray): Result<QRCode, GenXError> {
            // Only 150 or 156 bytes are accepted; padding a 150-byte code with 6 zero bytes gives
            // the same 156-byte layout, so the slicing below works for both, and 150-byte codes
            // report version 0.0.0.
            val dataWithComponentStatus: ByteArray = when (qrCodeData.size) {
                // QR code data without the leading format version; a zero version is prepended.
                150 -> 0.toShort().toByteArray() +
                    0.toShort().toByteArray() +
                    0.toShort().toByteArray() +
                    qrCodeData
                // QR code data including the leading format version.
                156 -> qrCodeData
                else -> {
                    logWarn("GenX", null) {
                        "parseFromQRCode(): The provided QR code data is invalid. " +
                            "Size mismatch (${qrCodeData.size} != 150 or 156)"
                    }
                    return Result.Failure(
                        GenXError.InvalidQRCodeData
                    )
                }
            }

            // Fixed layout of the 156-byte buffer: 2+2+2 version bytes, two 16-byte transceiver
            // secrets, a 32-byte public key, an 18-byte VIN, 2+2 system version bytes and a
            // 64-byte signature, ending at index 155.
            val removeComponentStatusQRData = dataWithComponentStatus
            val major = removeComponentStatusQRData.sliceArray(0..1).toUShort()
            val minor = removeComponentStatusQRData.sliceArray(2..3).toUShort()
            val patch = removeComponentStatusQRData.sliceArray(4..5).toUShort()
            val localTransceiverSecret = removeComponentStatusQRData.sliceArray(6..21)
            val remoteTransceiverSecret = removeComponentStatusQRData.sliceArray(22..37)
            val remotePublicKeyBytes = removeComponentStatusQRData.sliceArray(38..69)
            val vinBytes = removeComponentStatusQRData.sliceArray(70..87)
            val systemMajor = removeComponentStatusQRData.sliceArray(88..89).toUShort()
            val systemMinor = removeComponentStatusQRData.sliceArray(90..91).toUShort()
            val signature = removeComponentStatusQRData.sliceArray(92..155)

            // An invalid key yields InvalidQRCodeData, not a signature error, and the signature is
            // never checked.
            val remotePublicKey = EdDSASigning.PublicKey(remotePublicKeyBytes) ?: run {
                logWarn("GenX", null) { "parseFromQRCode(): The public key in QR code invalid." }
                return Result.Failure(GenXError.InvalidQRCodeData)
            }

            // The signed data is everything before the trailing 64 signature bytes.
            val signedDataSize = qrCodeData.size - 64
            // The signed data is taken from the raw input, not the padded buffer, so a 150-byte
            // code is verified over its own 86 leading bytes and a 156-byte code over its 92
            // leading bytes, without the prepended zero version.
            val signedData = qrCodeData.take(0.coerceAtLeast(signedDataSize))
                .toByteArray()

            val isSignatureValid = remotePublicKey.isValidSignature(
                signature,
                signedData
            )

            // Nothing from the QR code is returned unless the signature verifies, so the secrets
            // and VIN are only used when they are signed.
            if (!isSignatureValid) {
                logWarn("GenX", null) { "parseFromQRCode(): The signature of the QR code is invalid." }
                return Result.Failure(GenXError.InvalidQRCodeSignature)
            }

            // NUL bytes are removed wherever they occur, so a VIN shorter than 18 bytes padded
            // with zeros becomes its plain text.
            val vinStr = vinBytes.toString(Charsets.UTF_8)
                .replace(oldValue = "\u0000", newValue = "")

            val qrCode = QRCode(
                qrCodeVersion = Version(
                    major = major,
                    minor = minor,
                    patch = patch
                ),
                vin = vinStr,
                remotePublicSigningKey = remotePublicKey,
                localTransceiverSecret = localTransceiverSecret,
                remoteTransceiverSecret = remoteTransceiverSecret,
                major = systemMajor,
                minor = systemMinor
            )

            return Result.Success(qrCode)
        }

        /**
         * Parses from a given QR code string.
         * @param [qrCodeContent] The scanned QR code string.
         * @return A result of the possibly decoded QR code.
         */
        fun parseFromString(qrCodeContent: String): Result<QRCode, GenXError> {
            val qrCodeData: ByteArray
            try {
                // NO_WRAP only affects encoding; malformed Base64 throws IllegalArgumentException,
                // which becomes InvalidQRCodeData.
                qrCodeData = Base64.decode(qrCodeContent, Base64.NO_WRAP)
            } catch (ex: IllegalArgumentException) {
                // The raw QR string is written to the log.
                logWarn("GenX", ex) { "parseFromString(): Could not decode '$qrCodeContent'" }
                return Result.Failure(GenXError.InvalidQRCodeData)
            }

            return parseFromQRCode(qrCodeData = qrCodeData)
        }
    }
}
