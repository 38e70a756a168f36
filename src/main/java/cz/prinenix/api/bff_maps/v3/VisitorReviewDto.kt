/*
 * Visitor review with a required author name and integer rating; text defaults to null when
 * missing.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class VisitorReviewDto(
    @Json(name = "authorName")
    val authorName: String,
    @Json(name = "rating")
    val rating: Int,
    @Json(name = "text")
    val text: String? = null,
)
