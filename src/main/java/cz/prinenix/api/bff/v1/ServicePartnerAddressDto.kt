package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Address of the service partner
 */
data class ServicePartnerAddressDto(
  @Json(name = "street")
  val street: String? = null,
  @Json(name = "zipCode")
  val zipCode: String? = null,
  @Json(name = "city")
  val city: String? = null,
)
