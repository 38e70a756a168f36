package technology.veltenor.cat.genx.services.kes

/**
 * Request sent to the Key Exchange Service for the vehicle key information. It is a single zero
 * byte.
 */
internal object VehicleKeyInfoRequest {
  /**
   * The request as byte array.
   */
  val byteArray = byteArrayOf(0)
}
