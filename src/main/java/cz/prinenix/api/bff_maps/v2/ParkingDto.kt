/*
 * Moshi-mapped JSON record for one parking provider: providerId, termsUrl and providerName are
 * non-null, while the price, geometry, restrictions, rate tables and open-all-day flag are
 * nullable and default to null.
 */
package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

/**
 * capacity is a String rather than a number, so any numeric use needs parsing by the caller.
 */
data class ParkingDto(
    @Json(name = "providerId") val providerId: String,
    @Json(name = "termsUrl") val termsUrl: String,
    @Json(name = "providerName") val providerName: String,
    @Json(name = "pricePerHour") val pricePerHour: Float? = null,
    @Json(name = "currencyCode") val currencyCode: String? = null,
    @Json(name = "additionalInfo") val additionalInfo: String? = null,
    @Json(name = "capacity") val capacity: String? = null,
    @Json(name = "geometry") val geometry: GeometryDto? = null,
    @Json(name = "providerInfo") val providerInfo: ProviderInfoDto? = null,
    @Json(name = "restrictions") val restrictions: RestrictionsDto? = null,
    @Json(name = "rateTables") val rateTables: List<RateTableDto>? = null,
    @Json(name = "isOpen24h") val isOpen24h: Boolean? = null,
)
