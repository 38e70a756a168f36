/*
 * A chip for a PlaceCategory that passes null to ChipItem for its icon.
 */
package app.places3

import app.places2.PlaceCategory

data class PoiCategoryChip(val category: PlaceCategory, override val label: String) : ChipItem(label, null)
