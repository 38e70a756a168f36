/*
 * Groups day and time labels, an optional maximum stay, and their rates.
 */
package app.poi

data class ExpandedPrices(
    val dayLabel: String,
    val timesLabel: String?,
    val maxStay: String?,
    val rates: List<EvraNex>
)
