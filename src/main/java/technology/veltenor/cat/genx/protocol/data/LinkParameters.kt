package technology.veltenor.cat.genx.protocol.data

/**
 * Representation of a BLE connection parameters.
 */
sealed class LinkParameters {

  /**
   * Represents the required BLE connection parameters.
   *
   * @property intervalMinFactor BLE connection interval min factor limitation
   * @property intervalMaxFactor BLE connection interval max factor limitation
   * @property connectionLatency BLE connection latency
   * @property connectionTimeoutFactor BLE connection timeout factor
   */
  data class RequestValues(
    val intervalMinFactor: Int =
      12, // 12 * 1.25ms = 15ms
    val intervalMaxFactor: Int =
      12, // 12 * 1.25ms = 15ms
    val connectionLatency: Int =
      0, // 0ms
    val connectionTimeoutFactor: Int =
      200 // 200 * 10ms = 2000ms
  ) : LinkParameters() {

    /**
     * Fields are raw protocol factors, not milliseconds; the defaults show the unit each factor
     * multiplies.
     */
    override fun toString(): String {
      return "RequestValues(" +
        "intervalMinFactor=$intervalMinFactor, " +
        "intervalMaxFactor=$intervalMaxFactor, " +
        "connectionLatency=$connectionLatency, " +
        "connectionTimeoutFactor=$connectionTimeoutFactor" +
        ")"
    }

  }

  /**
   * Represents the current BLE connection parameters.
   *
   * @property interval current interval between BLE packages
   * @property latency current latency
   * @property timeout current timeout
   * @property linkParameterStatus the link parameter status
   */
  data class ResponseValues(
    val interval: Int,
    val latency: Int,
    val timeout: Int,
    val linkParameterStatus: Byte
  ) : LinkParameters() {
    /**
     * Values are kept as decoded from the 7-byte response, and linkParameterStatus stays a raw
     * byte.
     */
    override fun toString(): String {
      return "ResponseValues(" +
        "interval=$interval, " +
        "latency=$latency, " +
        "timeout=$timeout, " +
        "linkParameterStatus=$linkParameterStatus" +
        ")"
    }
  }
}
