/*
 * Holds a place's optional phone number, Google page and website, each mapped by Moshi to its
 * same-named JSON key.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class ContactDto(
    @Json(name = "internationalPhoneNumber") val internationalPhoneNumber: kotlin.String? = null,
    @Json(name = "googlePage") val googlePage: kotlin.String? = null,
    @Json(name = "website") val website: kotlin.String? = null
)
