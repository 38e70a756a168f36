/*
 * Holds display data for a gas station that supports paying to fuel. As a PositionedItems, it
 * exposes its photos as its items and its favourite status as whether it is selectable.
 */
package app.poi

data class PayGasStationDetail(
    override val title: String,
    val address: String,
    val distance: String?,
    val direction: String?,
    val phone: String?,
    val openingHours: Map<String, String>?,
    val photos: List<PhotoInfo>,
    val isFavourite: Boolean,
    val isPayToFuelVisible: Boolean,
    val fuelPrices: Map<String, String>

) : PositionedItems() {
    override val items: List<PhotoInfo>
        get() = photos

    override val isSelectable: Boolean
        get() = isFavourite
}
