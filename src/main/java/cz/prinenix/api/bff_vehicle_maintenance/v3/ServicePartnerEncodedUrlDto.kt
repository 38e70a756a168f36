package cz.prinenix.api.bff_vehicle_maintenance.v3

import com.squareup.moshi.Json

/**
 * The service partner's booking page as a ready-to-open URL.
 */
data class ServicePartnerEncodedUrlDto(
    @Json(name = "url")
    val url: String,
)
