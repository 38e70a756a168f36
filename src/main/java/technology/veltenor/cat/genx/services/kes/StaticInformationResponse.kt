package technology.veltenor.cat.genx.services.kes

/**
 * Data type providing characteristic parameters for Key Exchange Service (KES).
 */
data class StaticInformationResponse(
  /**
   * Version of the Key Exchange Service.
   * The version is encoded as three bytes.
   */
  val keyExchangeServiceVersion: ByteArray,
  /**
   * Platform value of the user device.
   */
  val platform: Byte,
  /**
   * Flag indicating whether the keys of the outer antenna are required.
   */
  val areOuterAntennaKeysRequired : Boolean
) {
  /**
   * The response as byte array.
   */
  val byteArray = (keyExchangeServiceVersion + platform + areOuterAntennaKeysRequired.toByte())

  /**
   * Compares the version by content rather than by array identity.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StaticInformationResponse) return false
    return keyExchangeServiceVersion.contentEquals(other.keyExchangeServiceVersion) &&
        platform == other.platform &&
        areOuterAntennaKeysRequired == other.areOuterAntennaKeysRequired
  }

  /**
   * Hashes the version by content rather than by array identity, so two responses with the same
   * three version bytes get the same hash.
   */
  override fun hashCode(): Int {
    var result = keyExchangeServiceVersion.contentHashCode()
    result = 31 * result + platform.hashCode()
    result = 31 * result + areOuterAntennaKeysRequired.hashCode()
    return result
  }

  /**
   * Prints the version bytes themselves instead of the array's identity.
   */
  override fun toString(): String {
    return "StaticInformationResponse(keyExchangeServiceVersion=${
      keyExchangeServiceVersion.contentToString()
    }, platform=$platform, areOuterAntennaKeysRequired=$areOuterAntennaKeysRequired)"
  }

  companion object {
    /**
     * Three version bytes, one platform byte and one flag byte.
     */
    const val EXPECTED_SIZE = 5

    /**
     * Returns null when fewer than five bytes are given. Bytes past the fifth are ignored, and the
     * flag is true only when byte 4 is exactly 1.
     */
    fun fromBytes(byteArray: ByteArray): StaticInformationResponse? {
      if (byteArray.size < EXPECTED_SIZE) return null

      return StaticInformationResponse(
          keyExchangeServiceVersion = byteArrayOf(byteArray[0], byteArray[1], byteArray[2]),
          platform = byteArray[3],
          areOuterAntennaKeysRequired = byteArray[4] == 1.toByte()
      )
    }
  }
}
