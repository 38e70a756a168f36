/*
 * Feedback payload linking a VIN and category code to a three-level rating, plus an optional
 * comment, contact flag and metadata.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class FeedbackDto(
    @Json(name = "vin")
    val vin: String,
    @Json(name = "categoryCode")
    val categoryCode: String,
    @Json(name = "rating")
    val rating: Rating,
    @Json(name = "comment")
    val comment: String? = null,
    @Json(name = "wantsToBeContacted")
    val wantsToBeContacted: Boolean? = false,
    @Json(name = "metadata")
    val metadata: FeedbackMetadataDto? = null,
) {

    @JsonClass(generateAdapter = false)
    enum class Rating(val value: String) {
        @Json(name = "GOOD")
        GOOD("GOOD"),

        @Json(name = "NEUTRAL")
        NEUTRAL("NEUTRAL"),

        @Json(name = "BAD")
        BAD("BAD");
    }
}
