/*
 * Holds a three-part protocol version; its byte conversion and ordering are defined as extensions.
 */
package technology.veltenor.cat.genx.protocol.data

data class ProtocolVersion(
  val major: UByte,
  val minor: UByte,
  val patch: UByte
) {
  override fun toString(): String {
    return "ProtocolVersion(" +
      "major=$major, " +
      "minor=$minor, " +
      "patch=$patch" +
      ")"
  }
}
