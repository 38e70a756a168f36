/*
 * Moshi-mapped address; each field is nullable and defaults to null when its JSON key is missing.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class AddressDto (

    @Json(name = "formattedAddress")
    val formattedAddress: String? = null,

    @Json(name = "positionAddress")
    val positionAddress: MapPositionAddressDto? = null,

    @Json(name = "vicinity")
    val vicinity: String? = null

)
