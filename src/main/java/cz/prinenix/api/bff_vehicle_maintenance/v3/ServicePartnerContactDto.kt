package cz.prinenix.api.bff_vehicle_maintenance.v3

import com.squareup.moshi.Json

/**
 * Ways to reach a service partner; each may be missing.
 */
data class ServicePartnerContactDto(
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "email")
    val email: String? = null,
)
