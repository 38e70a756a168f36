/*
 * A restaurant record that carries the same venue fields as the other VenueDetails and VenueBasics
 * types, plus a nullable priceLevel, which is its only restaurant-specific field.
 */
package app.places2

import map.overlay.GeoLocation
import travel.TravelData

data class Restaurant(
	override val id: String,
	override val name: String?,
	override val address: Address?,
	override val formattedAddress: String,
	override val location: GeoLocation,
	override val photos: List<Photo>,
	override val contact: Contact?,
	override val isOpenNow: Boolean?,
	override val openingHours: List<Any>?,
	override val review: PlaceReview?,
	override val travelData: TravelData?,
	override val favouritePlaceId: String?,
	val priceLevel: PriceLevel?
) : VenueDetails, VenueBasics
