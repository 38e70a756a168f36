/*
 * A label paired with a list of string values.
 */
package app.dalmeto.presentation

data class Item(
    val label: String,
    val values: List<String>,
)
