package app.places2

import map.overlay.GeoLocation
import money.Money
import travel.TravelData

/**
 * The formatted address and fuelPrices are always present, while lowestPrice, favourite id and
 * contact details may be null.
 */
internal data class PayGasStation(
    val id: String,
    override val name: String?,
    override val address: Address?,
    val formattedAddress: String,
    override val location: GeoLocation,
    val photos: List<Place.Photo>,
    val contact: Contact?,
    val isOpenNow: Boolean?,
    val openingHours: List<DayHours>?,
    val review: PlaceReview?,
    val travelData: TravelData?,
    val favouritePlaceId: String?,
    val lowestPrice: Money?,
    val fuelPrices: List<FuelPrice>
    ) : Venue {
    /**
     * The Venue members below return this station's own fields: schedule gives the id and
     * description the formatted address.
     */
    override val schedule: String
        get() = id
    override val description: String
        get() = formattedAddress
    override val tags: List<Place.Photo>
        get() = photos
    override val owner: PlaceReview?
        get() = review
    override val status: Contact?
        get() = contact
    override val category: TravelData?
        get() = travelData
    override val isOpen: Boolean?
        get() = isOpenNow
    /**
     * The phone member returns favouritePlaceId, not the phone held in contact.
     */
    override val phone: String?
        get() = favouritePlaceId
    override val hours: List<DayHours>?
        get() = openingHours
}
