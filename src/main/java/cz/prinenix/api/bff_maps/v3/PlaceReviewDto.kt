/*
 * Carries a place's rating summary and visitor reviews, nested in the place detail as placeReview;
 * every field may be null.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class PlaceReviewDto(
    @Json(name = "averageRating") val averageRating: Float? = null,
    @Json(name = "numberOfReviews") val numberOfReviews: Int? = null,
    @Json(name = "visitorReviews") val visitorReviews: List<VisitorReviewDto>? = null
)
