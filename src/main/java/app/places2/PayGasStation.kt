/*
 * Models a gas station venue that adds fuel prices and a lowest price to the common venue fields.
 * Its extra read-only properties each return another field under a different name, with no
 * conversion.
 */
package app.places2

import map.overlay.GeoLocation
import money.Money
import travel.TravelData

data class PayGasStation(
    override val id: String,
    override val name: String?,
    override val address: Address?,
    override val formattedAddress: String,
    override val location: GeoLocation,
    override val photos: List<Photo>,
    override val contact: Contact?,
    override val isOpenNow: Boolean?,
    override val openingHours: List<OpeningHours>?,
    override val review: PlaceReview?,
    override val travelData: TravelData?,
    override val favouritePlaceId: String?,
    val lowestPrice: Money?,
    val fuelPrices: List<FuelPrice>
    ) : Venue {
    /**
     * Each getter is evaluated on every read, so it always matches the field it returns.
     */
    val schedule: String
        get() = id
    val description: String
        get() = formattedAddress
    val tags: List<Photo>
        get() = photos
    val owner: PlaceReview?
        get() = review
    val status: Contact?
        get() = contact
    val category: TravelData?
        get() = travelData
    val isOpen: Boolean?
        get() = isOpenNow
    val phone: String?
        get() = favouritePlaceId
    val hours: List<OpeningHours>?
        get() = openingHours
}
