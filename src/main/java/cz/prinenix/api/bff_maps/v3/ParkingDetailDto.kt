/*
 * Moshi-mapped details of one provider's parking. JSON without providerId, termsUrl or
 * providerName cannot map, since they are non-null.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

/**
 * Pricing, capacity, provider info, restrictions, rate tables and isOpen24h default to null.
 * pricePerHour is a Float whose currency is in the separate currencyCode, and capacity is kept as
 * a string.
 */
data class ParkingDetailDto (
    @Json(name = "providerId")
    val providerId: String,
    @Json(name = "termsUrl")
    val termsUrl: String,
    @Json(name = "providerName")
    val providerName: String,
    @Json(name = "pricePerHour")
    val pricePerHour: Float? = null,
    @Json(name = "currencyCode")
    val currencyCode: String? = null,
    @Json(name = "additionalInfo")
    val additionalInfo: String? = null,
    @Json(name = "capacity")
    val capacity: String? = null,
    @Json(name = "providerInfo")
    val providerInfo: ProviderInfoDto? = null,
    @Json(name = "restrictions")
    val restrictions: RestrictionsDto? = null,
    @Json(name = "rateTables")
    val rateTables: List<RateTableDto>? = null,
    @Json(name = "isOpen24h")
    val isOpen24h: Boolean? = null
)
