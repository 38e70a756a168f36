/*
 * Service detail with one required flag for a preferred service partner.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class ServiceDetailDto(
    @Json(name = "preferredServicePartner")
    val preferredServicePartner: Boolean,
)
