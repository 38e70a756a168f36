/*
 * Models a paid parking venue: it fills every ExtendedVenue property and adds pricing, provider,
 * session and rate-table data. pricePerHour and currencyCode give an optional flat rate, while
 * rateTables holds the detailed tables.
 */
package app.places2

import app.fuel.ParkingProviderInfo
import app.fuel.ParkingSession
import travel.TravelData
import map.overlay.GeoLocation
import java.net.URL

/**
 * rateTables is never null, so an empty list stands for no tables. The three closing flags are
 * non-null: free outside parking hours, open all day, and parking zone.
 */
data class Paid(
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
    override val geometry: List<Feature>?,
    override val favouritePlaceId: String?,
    val termsUrl: URL?,
    val pricePerHour: Double?,
    val currencyCode: String?,
    val providerName: String?,
    val additionalInfo: String?,
    val capacity: String?,
    val providerInfo: ParkingProviderInfo?,
    val parkingSession: ParkingSession?,
    val rateTables: List<RateTable>,
    val freeOutsideParkingHours: Boolean,
    val isOpen24h: Boolean,
    val isParkingZone: Boolean
): ExtendedVenue
