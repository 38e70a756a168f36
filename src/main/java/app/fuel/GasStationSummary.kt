/*
 * Holds a station's name and its address as two plain strings.
 */
package app.fuel

data class GasStationSummary(
    val name: String,
    val formattedAddress: String
)
