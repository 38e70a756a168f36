package app.places3

import app.state5.Listener

data class ChipsState(
    val favouritesChips: List<ChipItem> = emptyList(),
    val poiCategoriesChips: List<ChipItem> = emptyList(),
    val moreChip: MoreChip? = null,
    val isLoading: Boolean = false
) : Listener {
    // While loading, three placeholder chips are shown instead of the real ones
    val chips: List<ChipItem> = if (isLoading) {
        ArrayList<ChipItem>(3).apply {
            repeat(3) {
                // The same ObstacleArea object fills all three slots.
                add(ObstacleArea)
            }
        }
    } else {
        // The order is favourites, then POI categories, then the more chip if present.
        favouritesChips + poiCategoriesChips + listOfNotNull(moreChip)
    }
}
