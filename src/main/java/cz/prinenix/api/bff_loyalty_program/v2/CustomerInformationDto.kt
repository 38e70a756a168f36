/*
 * Moshi-mapped customer first and last name plus exactly one communication channel, all declared
 * non-null.
 */
package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

data class CustomerInformationDto(
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "communicationChannel")
    val communicationChannel: CommunicationChannelDto
)
