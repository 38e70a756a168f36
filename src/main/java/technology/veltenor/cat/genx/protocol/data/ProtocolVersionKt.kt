/*
 * Turns a protocol version into three unsigned bytes and back, and orders versions by major, then
 * minor, then patch.
 */
package technology.veltenor.cat.genx.protocol.data

import technology.veltenor.cat.lcclog.logWarn

fun ProtocolVersion.toByteArray(): ByteArray {
  // toByte keeps the bit pattern, so 200u is stored as -56 and toUByte reads it back as 200u.
  return byteArrayOf(major.toByte(), minor.toByte(), patch.toByte())
}

fun ByteArray.toProtocolVersion(): ProtocolVersion? {
  if (size != 3) {
    logWarn("GenX", null) {
      "toProtocolVersion(): " +
        "Bytearray requires size 3 but is '$size' " +
        "-> Cannot extract ProtocolVersion"
    }
    return null
  }

  val protocolMajor = this[0].toUByte()
  val protocolMinor = this[1].toUByte()
  val protocolPatch = this[2].toUByte()
  return ProtocolVersion(protocolMajor, protocolMinor, protocolPatch)
}

/**
 * Compares in dictionary order; for example, 1.2.0 against 1.1.9 returns 1 at the minor step
 * without looking at patch.
 */
operator fun ProtocolVersion.compareTo(other: ProtocolVersion): Int {
  return if (major > other.major) {
    1
  } else if (other.major > major) {
    -1
  } else if (minor > other.minor) {
    1
  } else if (other.minor > minor) {
    -1
  } else if (patch > other.patch) {
    1
  } else if (other.patch > patch) {
    -1
  } else {
    0
  }
}
