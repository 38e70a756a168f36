/*
 * A full service partner record with the shared venue fields and a required preferred-partner
 * flag.
 */
package app.places2

import map.overlay.GeoLocation
import travel.TravelData

/**
 * This differs from SearchedServicePartner, which keeps only the id and location of a partner.
 */
data class ServicePartner(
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
	val isPreferredServicePartner: Boolean
) : VenueDetails, VenueBasics
