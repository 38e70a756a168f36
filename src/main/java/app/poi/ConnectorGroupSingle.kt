/*
 * A connector group whose enabled flag and start-charging parameters are held directly.
 */
package app.poi

import app.charging.StartChargingParams

data class ConnectorGroupSingle(
  val text: String,
  val status: String,
  val icon: Int,
  val enabled: Boolean,
  val availability: Availability,
  val startChargingParams: StartChargingParams,
): RouteCallback
