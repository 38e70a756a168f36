/*
 * Holds one place of the Free kind as an immutable value implementing ExtendedVenue, where every
 * constructor field overrides a member of that interface.
 */
package app.places2

import travel.TravelData
import map.overlay.GeoLocation

/**
 * Unlike RegularGasStation it also carries geometry as a nullable Feature list; formattedAddress,
 * location and photos are always present while most other fields may be null.
 */
data class Free(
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
    override val geometry: List<Feature>?,
    override val favouritePlaceId: String?
) : ExtendedVenue
