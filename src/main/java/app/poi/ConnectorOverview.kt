/*
 * Summarizes a connector as an icon resource, a label and its availability.
 */
package app.poi

data class ConnectorOverview(
  val icon: Int,
  val text: String,
  val availability: Availability
)
