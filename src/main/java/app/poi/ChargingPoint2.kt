/*
 * Describes one charging point: its label, availability, enabled flag and start-charging
 * parameters.
 */
package app.poi

import app.charging.StartChargingParams

data class ChargingPoint2(
  val text: String,
  val availability: Availability,
  val enabled: Boolean,
  val startChargingParams: StartChargingParams,
) {
  /**
   * Reports the name ChargingPoint, not the class's own name.
   */
  override fun toString(): String =
    "ChargingPoint(text=$text, availability=$availability, enabled=$enabled, startChargingParams=$startChargingParams)"
}
