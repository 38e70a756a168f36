/*
 * One sort option with its display text and whether it is selected.
 */
package app.parking3

import app.places2.PoiFilter

data class SortByItem(
    val sortBy: PoiFilter,
    val text: String,
    val isSelected: Boolean
)
