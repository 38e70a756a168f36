/*
 * Converts beacon information to and from a five-byte little-endian wire form: major low, major
 * high, minor low, minor high, then the source byte. Decoding returns null and logs a warning when
 * the length is wrong or the source byte is unknown.
 */
package technology.veltenor.cat.genx.protocol.data

import technology.veltenor.cat.lcclog.logWarn

fun BeaconInformation.toByteArray(): ByteArray {
  fun toBytes(value: Int): ByteArray {
    // Low byte first, so a major of 0x1234 gives [0x34, 0x12].
    return byteArrayOf((value and 0xFF).toByte(), ((value and 0xFFFF) shr 8).toByte())
  }

  val majorBytes = toBytes(major.toInt())
  val minorBytes = toBytes(minor.toInt())
  return majorBytes + minorBytes + this@toByteArray.source.rawValue
}

fun ByteArray.toBeaconInformation(): BeaconInformation? {
  if (size != 5) {
    logWarn("GenX", null) {
      "toBeaconInformation(): " +
        "Bytearray requires size 5 but is '$size' " +
        "-> Cannot extract BeaconConfiguration"
    }
    return null
  }

  // Low byte first, then high byte
  fun toShort(byteArray: ByteArray): UShort {
    // A signed high byte still decodes as intended because toUShort keeps only the low 16 bits:
    // [0x34, 0xFF] gives 52 - 256 = -204, which becomes 0xFF34.
    return ((byteArray[0].toInt() and 0xFF) + byteArray[1] * 256).toUShort()
  }

  val majorId = toShort(byteArrayOf(this[0], this[1]))
  val minorId = toShort(byteArrayOf(this[2], this[3]))
  val sourceByte = this[4]
  val source = when (sourceByte) {
    BeaconInformation.Source.ONLINE.rawValue -> BeaconInformation.Source.ONLINE
    BeaconInformation.Source.OFFLINE.rawValue -> BeaconInformation.Source.OFFLINE
    else -> {
      logWarn("GenX", null) {
        "toBeaconInformation(): " +
          "Byte for 'Source' is not defined, " +
          "received ${this[4]}, " +
          "but expected ${BeaconInformation.Source.ONLINE.rawValue} or " +
          "${BeaconInformation.Source.OFFLINE.rawValue}"
      }
      return null
    }
  }
  return BeaconInformation(majorId, minorId, source)
}
