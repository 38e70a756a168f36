/*
 * Holds a gas station's place data as an immutable Venue, with every field supplied through the
 * constructor and overriding an interface member.
 */
package app.places2

import travel.TravelData
import map.overlay.GeoLocation

/**
 * Has the same fields as Free except geometry, and implements Venue instead of ExtendedVenue;
 * name, address, contact and opening data may be null.
 */
data class RegularGasStation(
    override val id: String,
    override val name: String?,
    override val address: Address2?,
    override val formattedAddress: String,
    override val location: GeoLocation,
    override val photos: List<Photo>,
    override val contact: Contact?,
    override val isOpenNow: Boolean?,
    override val openingHours: List<OpeningHours>?,
    override val review: PlaceReview?,
    override val travelData: TravelData?,
    override val favouritePlaceId: String?
) : Venue
