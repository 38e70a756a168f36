/*
 * Top-level response holding the service partner list under key servicePartners.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ServicePartnersDto(

    @Json(name = "servicePartners")
    val servicePartners: List<ServicePartnerDto>
)
