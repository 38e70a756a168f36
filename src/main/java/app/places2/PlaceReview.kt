/*
 * An average rating and review count, either of which may be null, plus the individual user
 * reviews.
 */
package app.places2

data class PlaceReview(
    val averageRating: Float?,
    val numberOfReviews: Int?,
    val reviews: List<PlaceUserReview>
)
