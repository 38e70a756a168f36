/*
 * Response body of getServicePartners, wrapping the servicePartners JSON array as a list.
 */
package cz.prinenix.api.bff_vehicle_maintenance.v3

import com.squareup.moshi.Json

data class ServicePartnersDto(
    @Json(name = "servicePartners")
    val servicePartners: List<ServicePartnerDto>,
)
