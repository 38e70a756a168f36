/*
 * Declares the identity, address, position and travel fields a venue exposes; VenueDetails and
 * ExtendedVenue build on them.
 */
package app.places2

import travel.TravelData
import map.overlay.GeoLocation

/**
 * Minimal venue fields shared with VenueDetails.
 */
interface VenueBasics {
    val id: String
    /**
     * Nullable, unlike PlaceInfo's name.
     */
    val name: String?
    val address: Address?
    val formattedAddress: String
    val location: GeoLocation
    val travelData: TravelData?
    val favouritePlaceId: String?
}
