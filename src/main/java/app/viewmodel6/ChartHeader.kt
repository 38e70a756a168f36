/*
 * Holds main, secondary and legend header entries, all empty by default.
 */
package app.viewmodel6

data class ChartHeader(
  val mainItems: List<MainItem> = emptyList(),
  val secondaryItems: List<SecondaryItem> = emptyList(),
  val legendItems: List<LegendItem> = emptyList(),
)
