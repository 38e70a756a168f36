package technology.veltenor.cat.genx.protocol.data

/**
 * Interprets the contents of beacon information.
 *
 * @property major the beacon major
 * @property minor the beacon minor
 * @property source the source of the beacon information
 */
data class BeaconInformation(
  val major: UShort,
  val minor: UShort,
  val source: Source
) {

  override fun toString(): String {
    return "BeaconInformation(" +
      "major=$major, " +
      "minor=$minor, " +
      "source=$source" +
      ")"
  }

  /**
   * rawValue is the byte written last in the 5-byte encoding. Decoding rejects any other byte
   * value.
   */
  enum class Source(
    val rawValue: Byte
  ) {
    ONLINE(0x01),
    OFFLINE(0x00)
  }
}
