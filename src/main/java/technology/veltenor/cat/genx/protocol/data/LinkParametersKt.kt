/*
 * Encodes and decodes link parameters as runs of little-endian 16-bit fields. A request is four
 * such fields, eight bytes in all. A response is three fields followed by the raw status byte,
 * seven bytes in all. Each decoder checks the exact length first; on a mismatch it sends a warning
 * through the beacon logger and returns null, so callers must handle null.
 */
package technology.veltenor.cat.genx.protocol.data

import logging.BeaconLogger
import logging.LogLevel
import logging.LogMessage
import technology.veltenor.cat.genx.toUnsignedInt
import technology.veltenor.cat.lcclog.correctedClassFromThisDoNotUse
import logging.LogLevels

fun LinkParameters.RequestValues.toByteArray(): ByteArray {
  fun Int.toByteArray(): ByteArray {
    // Only the low 16 bits are kept, because ushr 8 followed by toByte takes bits 8 to 15. The
    // defaults 12, 12, 0 and 200 encode as 0C 00 0C 00 00 00 C8 00.
    return byteArrayOf((this and 0xFF).toByte(), (this ushr 8).toByte())
  }

  return intervalMinFactor.toByteArray() +
    intervalMaxFactor.toByteArray() +
    connectionLatency.toByteArray() +
    connectionTimeoutFactor.toByteArray()
}

fun LinkParameters.ResponseValues.toByteArray(): ByteArray {
  fun Int.toByteArray(): ByteArray {
    return byteArrayOf((this and 0xFF).toByte(), (this ushr 8).toByte())
  }

  return interval.toByteArray() +
    latency.toByteArray() +
    timeout.toByteArray() +
    linkParameterStatus
}

fun ByteArray.toLinkParametersResponseValues(): LinkParameters.ResponseValues? {
  if (size != 7) {
    val logMessage = LogMessage(
      "GenX",
      LogLevels.WARN,
      {
        "toLinkParametersResponseValues(): " +
          "Bytearray requires size 7 but is '$size' " +
          "-> Cannot extract LinkParametersResponse"
      },
      null,
      correctedClassFromThisDoNotUse(this),
      Thread.currentThread().name
    )
    BeaconLogger.dispatchLog(logMessage)
    return null
  }

  fun fromBytes(low: Byte, high: Byte): Int {
    // Both bytes are widened without sign, so [0xC8, 0x00] decodes to 200 and [0xFF, 0xFF] decodes
    // to 65535.
    return low.toUnsignedInt() or (high.toUnsignedInt() shl 8)
  }

  val interval = fromBytes(this[0], this[1])
  val latency = fromBytes(this[2], this[3])
  val timeout = fromBytes(this[4], this[5])
  val encrypted = this[6]
  return LinkParameters.ResponseValues(
    interval = interval,
    latency = latency,
    timeout = timeout,
    linkParameterStatus = encrypted
  )
}

fun ByteArray.toLinkParametersRequestValues(): LinkParameters.RequestValues? {
  if (size != 8) {
    val logMessage = LogMessage(
      "GenX",
      LogLevels.WARN,
      {
        "toLinkParametersResponseValues(): " +
          "Bytearray requires size 8 but is '$size' " +
          "-> Cannot extract LinkParametersRequest"
      },
      null,
      correctedClassFromThisDoNotUse(this),
      Thread.currentThread().name
    )
    BeaconLogger.dispatchLog(logMessage)
    return null
  }

  fun extract(low: Byte, high: Byte): Int {
    return (low.toInt() and 0xFF) + ((high.toInt() and 0xFF) shl 8)
  }

  val interval = extract(this[0], this[1])
  val latency = extract(this[2], this[3])
  val timeout = extract(this[4], this[5])
  val encrypted = extract(this[6], this[7])
  // The arguments are positional, so the four decoded fields fill intervalMinFactor,
  // intervalMaxFactor, connectionLatency and connectionTimeoutFactor in that order.
  return LinkParameters.RequestValues(
    interval,
    latency,
    timeout,
    encrypted
  )
}
