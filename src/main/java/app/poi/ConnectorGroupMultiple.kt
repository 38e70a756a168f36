/*
 * Groups several charging points under one label, status, icon and availability.
 */
package app.poi

data class ConnectorGroupMultiple(
  val text: String,
  val status: String,
  val icon: Int,
  val availability: Availability,
  val chargingPoints: List<ChargingPoint2>
): RouteCallback
