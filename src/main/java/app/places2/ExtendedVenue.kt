package app.places2

/**
 * Same as a venue, plus a list of items.
 */
interface ExtendedVenue : VenueDetails, VenueBasics {
    val geometry: List<Any?>?
}
