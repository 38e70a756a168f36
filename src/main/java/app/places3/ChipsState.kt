package app.places3

import app.state5.Listener

data class ChipsState(
    val favouritesChips: List<ChipItem> = emptyList(),
    val poiCategoriesChips: List<ChipItem> = emptyList(),
    val moreChip: MoreChip? = null,
    val isLoading: Boolean = false
) : Listener {
    /**
     * Java's form of the defaulted constructor (the chips preview): a bit set in [defaultsMask]
     * (1 favouritesChips, 2 poiCategoriesChips, 4 moreChip, 8 isLoading) gives that field its
     * default; an unset isLoading is false.
     */
    constructor(
        favouritesChips: List<ChipItem>?,
        poiCategoriesChips: List<ChipItem>?,
        moreChip: MoreChip?,
        defaultsMask: Int,
    ) : this(
        if (defaultsMask and 1 != 0 || favouritesChips == null) emptyList() else favouritesChips,
        if (defaultsMask and 2 != 0 || poiCategoriesChips == null) emptyList() else poiCategoriesChips,
        if (defaultsMask and 4 != 0) null else moreChip,
        false,
    )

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
