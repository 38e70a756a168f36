/*
 * Pairs a parking space option's id with its data string.
 */
package app.fuel

data class ParkingSpaceOption constructor(
  val id: String,
  val data: String
)
