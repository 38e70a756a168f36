/*
 * Holds everything a charger's detail screen shows in one immutable value, exposing the photos as
 * items and the favourite flag as selection for PositionedItems; the derived flags are computed
 * once, at construction.
 */
package app.poi

data class ChargerDetail(
	override val title: String,
	val address: String,
	val distance: String?,
	val direction: String?,
	val phone: String?,
	val openingHours: Map<*, *>?,
	val photos: List<*>,
	val isFavourite: Boolean,
	val isZensaNiaIconVisible: Boolean,
	val operatorIcons: List<*>,
	val connectors: List<*>,
	val popularTimes: PopularTimesState?,
	val authorizations: List<*>,
	val amenityIconRes: List<*>,
	val website: Website?,
	val refreshTimer: String?,
	val hasZensaniaSubscription: Boolean,
) : PositionedItems() {
	override val items: List<*>
		get() = photos

	override val isSelectable: Boolean
		get() = isFavourite

	/**
	 * True if any extra section has content; an empty opening-hours map counts the same as none.
	 */
	val hasExtraInfo: Boolean =
		openingHours?.isNotEmpty() == true || amenityIconRes.isNotEmpty() || !phone.isNullOrBlank() || website != null
	val isZensaniaEnabled = hasZensaniaSubscription
	val isZensaniaVisible = hasZensaniaSubscription
}
