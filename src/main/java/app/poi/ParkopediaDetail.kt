/*
 * An immutable parking detail model that plugs into PositionedItems by exposing its photos as the
 * paged items and its favourite flag as selectability.
 */
package app.poi

/**
 * UI-facing POI detail model.
 */
data class ParkopediaDetail(
    override val title: String,
    val address: String,
    val distance: String?,
    val direction: String?,
    val phone: String?,
    val openingHours: Map<*, *>?,
    val photos: List<Any?>,
    val isFavourite: Boolean,
    val id: String?,
    val isOpenNow: Boolean?,
    val capacity: String?,
    val additionalInfo: String?,
    val prices: List<Any?>,
    val freeOutsideParkingHours: Boolean,
    /** Currently always null. */
    val expandedPrices: List<Any?>? = null,
    val isEvraNexVisible: Boolean,
) : PositionedItems() {
    /** The paged items are the photos. */
    override val items: List<Any?>
        get() = photos

    /**
     * Both overridden getters are computed on each access, so a copy with a changed isFavourite
     * also changes selectability.
     */
    override val isSelectable: Boolean
        get() = isFavourite
}
