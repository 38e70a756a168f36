/*
 * Holds rating summary fields, all optional, plus the visitor review list.
 */
package app.poi

import app.places2.VisitorReview

data class Review(
    val averageRating: String?,
    val starsCount: Int?,
    val numberOfReviews: String?,
    val visitorReviews: List<VisitorReview>
)
