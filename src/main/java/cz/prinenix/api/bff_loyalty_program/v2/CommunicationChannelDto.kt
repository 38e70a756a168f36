/*
 * Moshi-mapped pair of a channel type string and its value.
 */
package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

data class CommunicationChannelDto(
    @Json(name = "type")
    val type: String,
    @Json(name = "value")
    val value: String
)
