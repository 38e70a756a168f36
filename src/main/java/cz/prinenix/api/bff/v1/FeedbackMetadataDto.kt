/*
 * Feedback context where device details are required but application details may be null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class FeedbackMetadataDto(
    @Json(name = "device")
    val device: DeviceDto,
    @Json(name = "application")
    val application: FeedbackMetadataApplicationDto? = null,
)
