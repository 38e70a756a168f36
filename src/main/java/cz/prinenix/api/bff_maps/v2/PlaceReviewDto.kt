package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

/**
 * @param visitorReviews List of reviews
 * @param averageRating Average rating
 * @param numberOfReviews Total number of reviews
 */
data class PlaceReviewDto(
        @Json(name = "visitorReviews")
    val visitorReviews: List<VisitorReviewDto>,
        @Json(name = "averageRating")
    val averageRating: kotlin.Float? = null,
        @Json(name = "numberOfReviews")
    val numberOfReviews: kotlin.Int? = null
)
