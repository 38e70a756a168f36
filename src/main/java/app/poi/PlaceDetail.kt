/*
 * Holds display data for a place. As a PositionedItems, it exposes its photos as items and its
 * favourite status as selectability.
 */
package app.poi

import app.places2.PriceLevel

data class PlaceDetail(
    override val title: String,
    val address: String,
    val distance: String?,
    val direction: String?,
    val phone: String?,
    val openingHours: Map<String, String>?,
    val photos: List<PhotoInfo>,
    val isFavourite: Boolean,
    val isOpenNow: Boolean?,
    val priceLevel: PriceLevel?,
    val website: Website?,
    val googlePage: String?,
    val review: Review?,
) : PositionedItems() {
    /**
     * Fixed at construction: the first value when at least one visitor review exists, otherwise
     * the second, which also covers a null review.
     */
    val layoutId: Int =
        if (review?.visitorReviews?.isNotEmpty() == true) 2131887276 else 2131887277

    override val items: List<PhotoInfo>
        get() = photos

    override val isSelectable: Boolean
        get() = isFavourite

}
