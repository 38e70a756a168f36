/*
 * Two address lines, each with a flag for whether to show it.
 */
package app.dalmeto.presentation

data class DisplayAddress(
    val line1: String,
    val shwowLine1: Boolean,
    val line2: String,
    val shwowLine2: Boolean,
)
