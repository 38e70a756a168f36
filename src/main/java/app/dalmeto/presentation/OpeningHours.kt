/*
 * Open flag plus the labelled value items for opening hours.
 */
package app.dalmeto.presentation

data class OpeningHours(
    val isOpen: Boolean,
    val items: List<Item>,
)
