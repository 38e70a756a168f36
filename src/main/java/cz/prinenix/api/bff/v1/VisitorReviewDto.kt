/*
 * Moshi-mapped visitor review with a required author name and integer rating, plus optional text.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class VisitorReviewDto(
    @Json(name = "authorName")
    val authorName: kotlin.String,
    @Json(name = "rating")
    val rating: kotlin.Int,
    @Json(name = "text")
    val text: kotlin.String? = null
) {

}
