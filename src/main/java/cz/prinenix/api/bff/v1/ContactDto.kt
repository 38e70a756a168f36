package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Every contact field is optional and defaults to null, so an empty object parses; both phone
 * formats may be present, one, or neither.
 */
data class ContactDto(
    /**
     * The phone number in local format
     */
    @Json(name = "formattedPhoneNumber") val formattedPhoneNumber: String? = null,
    /**
     * The phone number in international format
     */
    @Json(name = "internationalPhoneNumber") val internationalPhoneNumber: String? = null,
    /**
     * URL to a Google Page
     */
    @Json(name = "googlePage") val googlePage: String? = null,
    /**
     * URL to a website
     */
    @Json(name = "website") val website: String? = null,
)
