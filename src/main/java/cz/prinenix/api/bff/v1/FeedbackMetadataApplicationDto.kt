/*
 * Holds the optional app version and build number attached to feedback metadata.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class FeedbackMetadataApplicationDto(
    @Json(name = "version")
    val version: String? = null,
    @Json(name = "buildNumber")
    val buildNumber: String? = null,
)
