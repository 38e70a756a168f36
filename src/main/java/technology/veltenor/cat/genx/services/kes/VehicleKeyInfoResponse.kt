/*
 * Converts the outer-antenna key payload between bytes and fields. fromBytes reads fixed offsets:
 * a 32-byte public key, two 16-byte secrets, two 2-byte beacon values, a one-byte flag and three
 * 2-byte version parts. It returns null for short input or a rejected key, logging only the key
 * case, while byteArray joins the fields in the same order.
 */
package technology.veltenor.cat.genx.services.kes

import logging.BeaconLogger
import logging.LogLevel
import logging.LogMessage
import technology.veltenor.cat.genx.QRCode
import technology.veltenor.cat.genx.crypto.EdDSASigning
import technology.veltenor.cat.genx.toByteArray
import technology.veltenor.cat.genx.toUShort
import technology.veltenor.cat.lcclog.correctedClassFromThisDoNotUse
import logging.LogLevels

data class VehicleKeyInfoResponse(
  val outerAntennaPublicKey: EdDSASigning.PublicKey,
  val outerAntennaAdvertisementSecret: ByteArray,
  val outerAntennaLAMSecret: ByteArray,
  val beaconMajor : UShort,
  val beaconMinor : UShort,
  val isQPM1Expected: Boolean,
  val qrCodeVersion: QRCode.Version,
) {
  val byteArray = (
          outerAntennaPublicKey.rawValue +
          outerAntennaAdvertisementSecret +
          outerAntennaLAMSecret +
          beaconMajor.toShort().toByteArray() +
          beaconMinor.toShort().toByteArray() +
          isQPM1Expected.toByte() +
          qrCodeVersion.major.toByte() +
          qrCodeVersion.minor.toByte() +
          qrCodeVersion.patch.toByte()
      )

  companion object {
    // Equals the last index read (74) plus one; bytes past index 74 are ignored.
    const val EXPECTED_SIZE = 75

    fun invalidPublicKeyMessage(): String = "fromBytes(): Cannot parse 'VehicleKeyInfoResponse': Invalid public key"

    fun fromBytes(byteArray: ByteArray): VehicleKeyInfoResponse? {
      if (byteArray.size < EXPECTED_SIZE) return null

      // IntRange is inclusive, so 0..31 gives 32 bytes.
      val pubKeyData = byteArray.sliceArray(IntRange(0, 31))
      // A null key aborts the whole parse after logging.
      val publicKey = EdDSASigning.PublicKey(pubKeyData) ?: run {
        BeaconLogger.log(
          LogMessage(
            "GenX",
            LogLevels.ERROR,
            { "fromBytes(): Cannot parse 'VehicleKeyInfoResponse': Invalid public key" },
            null,
            correctedClassFromThisDoNotUse(),
            Thread.currentThread().name
          )
        )
        return null
      }

      // Inclusive ranges: 32..47 and 48..63 each give 16 bytes. The flag is true only for exactly
      // 1, so a byte value of 2 yields false.
      return VehicleKeyInfoResponse(
        outerAntennaPublicKey = publicKey,
        outerAntennaAdvertisementSecret = byteArray.sliceArray(IntRange(32, 47)),
        outerAntennaLAMSecret = byteArray.sliceArray(IntRange(48, 63)),
        beaconMajor = byteArray.sliceArray(IntRange(64, 65)).toUShort(),
        beaconMinor = byteArray.sliceArray(IntRange(66, 67)).toUShort(),
        isQPM1Expected = byteArray[68] == 1.toByte(),
        qrCodeVersion = QRCode.Version(
          byteArray.sliceArray(IntRange(69, 70)).toUShort(),
          byteArray.sliceArray(IntRange(71, 72)).toUShort(),
          byteArray.sliceArray(IntRange(73, 74)).toUShort()
        )
      )
    }
  }
}
