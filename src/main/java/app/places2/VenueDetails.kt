package app.places2

/**
 * Full venue contract; the leading members repeat those in VenueBasics.
 */
interface VenueDetails : VenueBasics {
    /** The venue's photos, by their address ([Photo]). */
    val photos: List<Photo>
    val contact: Contact?
    val isOpenNow: Boolean?
    val openingHours: List<Any?>?
    val review: PlaceReview?
}
