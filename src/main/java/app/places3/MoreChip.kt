/*
 * The add-location chip, which ChipsState places after all other chips.
 */
package app.places3

import app.R

data class MoreChip(override val label: String) : ChipItem(label, R.drawable.ic_add_location_24px)
