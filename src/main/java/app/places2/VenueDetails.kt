package app.places2

/**
 * Full venue contract; the leading members repeat those in VenueBasics.
 */
interface VenueDetails : VenueBasics {
    val photos: List<Any?>
    val contact: Contact?
    val isOpenNow: Boolean?
    val openingHours: List<Any?>?
    val review: PlaceReview?
}
