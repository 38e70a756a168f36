/*
 * Models a hotel as a data class implementing VenueDetails and Accommodation, where only identity,
 * address, location, photos, travel and favourite data come through the constructor.
 */
package app.places2

import travel.TravelData
import map.overlay.GeoLocation

data class Hotel(
    override val id: String,
    override val name: String?,
    override val address: Address2?,
    override val formattedAddress: String,
    override val location: GeoLocation,
    override val photos: List<Photo>,
    override val travelData: TravelData?,
    override val favouritePlaceId: String?
) : VenueDetails, Accommodation {
    // Hotels carry no contact, opening or review data.
    override val contact: Contact?
        get() = null

    /**
     * These are fixed getters rather than constructor parameters, so the generated equals,
     * hashCode, toString and copy leave them out.
     */
    override val isOpenNow: Boolean?
        get() = null

    override val openingHours: List<String?>?
        get() = null

    override val review: PlaceReview?
        get() = null
}
