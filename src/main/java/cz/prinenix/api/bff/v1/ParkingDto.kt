/*
 * Moshi-mapped parking provider details. Provider id, name and terms URL are required. Pricing,
 * contact details, capacity (held as a String), rate tables, geometry and provider info are
 * nullable and default to null in the constructor.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ParkingDto(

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

    @Json(name = "phone")
    val phone: String? = null,

    @Json(name = "additionalInfo")
    val additionalInfo: String? = null,

    @Json(name = "capacity")
    val capacity: String? = null,

    @Json(name = "rateTables")
    val rateTables: List<RateTableDto>? = null,

    @Json(name = "geometry")
    val geometry: GeometryDto? = null,

    @Json(name = "providerInfo")
    val providerInfo: ProviderInfoDto? = null
)
