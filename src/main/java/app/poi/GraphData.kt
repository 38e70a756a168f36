/*
 * Popularity graph values: an average series and a current reading that may be null.
 */
package app.poi

data class GraphData(
  val averagePopularity: List<Int>,
  val currentPopularity: Float?
)
