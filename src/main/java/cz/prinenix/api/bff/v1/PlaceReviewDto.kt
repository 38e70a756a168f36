/*
 * Place reviews: the visitorReviews list is required; averageRating and numberOfReviews default to
 * null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class PlaceReviewDto(
    @Json(name = "visitorReviews") val visitorReviews: List<VisitorReviewDto>,
    @Json(name = "averageRating") val averageRating: Float? = null,
    @Json(name = "numberOfReviews") val numberOfReviews: Int? = null
)
