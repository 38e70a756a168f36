package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Channel identification
 */
data class ContactChannelDto(
    @Json(name = "channel") val channel: String,
)
