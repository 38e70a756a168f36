package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Contact information for the service partner
 */
data class ServicePartnerContactDto(
  @Json(name = "phone")
  val phone: String? = null,
  @Json(name = "url")
  val url: String? = null,
  @Json(name = "email")
  val email: String? = null,
)
