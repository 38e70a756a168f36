/*
 * A visitor review mapped from JSON by Moshi, where text defaults to null when absent.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class VisitorReviewDto(
    @Json(name = "authorName")
    val authorName: String,
    @Json(name = "rating")
    val rating: Int,
    @Json(name = "text")
    val text: String? = null,
)
