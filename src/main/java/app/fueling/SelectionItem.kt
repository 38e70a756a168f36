/*
 * Holds one selectable entry with a required id and primary text, and optional secondary text and
 * value.
 */
package app.fueling

data class SelectionItem(
    val id: String,
    val primary: String,
    val secondary: String?,
    val value: String?,
)
