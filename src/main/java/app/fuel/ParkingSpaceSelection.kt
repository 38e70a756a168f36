/*
 * Groups a list of parking space options with a title and subtitle.
 */
package app.fuel

data class ParkingSpaceSelection constructor(
  val title: String,
  val subtitle: String,
  val options: List<ParkingSpaceOption>
)
