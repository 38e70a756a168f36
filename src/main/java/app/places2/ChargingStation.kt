/*
 * A charging station record that carries the shared venue fields of VenueDetails and VenueBasics,
 * plus connectors, operators, payment methods and popularity.
 */
package app.places2

import map.overlay.GeoLocation
import travel.TravelData

/**
 * Elements of the List<Any> fields are not type-checked at compile time, and data class equality
 * compares every field, these lists included.
 */
data class ChargingStation(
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
	val chargingOperators: List<Any>,
	val authorizations: List<Any>,
	val connectors: List<ChargingConnectorGroup>,
	val paymentMethods: List<Any>,
	val amenities: List<Any>?,
	val dailyPopularity: DailyPopularity?
) : VenueDetails, VenueBasics
