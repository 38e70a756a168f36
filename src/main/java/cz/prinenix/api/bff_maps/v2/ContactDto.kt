/*
 * Holds optional contact details; each field is a nullable string that defaults to null when
 * absent.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

data class ContactDto(

    @Json(name = "internationalPhoneNumber")
    val internationalPhoneNumber: kotlin.String? = null,

    @Json(name = "googlePage")
    val googlePage: kotlin.String? = null,

    @Json(name = "website")
    val website: kotlin.String? = null

)
