/*
 * Request body for a fueling session: location, pump, payment type and country code are required,
 * while currency, fuel, card and vehicle details default to null.
 */
package cz.prinenix.api.bff_fueling.v2

import com.squareup.moshi.Json

/**
 * licensePlate, vehicleId and vin are separate optional fields, and nothing here requires any of
 * them.
 */
data class FuelingSessionRequestDto(
    @Json(name = "locationId")
    val locationId: String,
    @Json(name = "pumpId")
    val pumpId: String,
    @Json(name = "paymentType")
    val paymentType: String,
    @Json(name = "countryCode")
    val countryCode: String,
    @Json(name = "currencyCode")
    val currencyCode: String? = null,
    @Json(name = "fuel")
    val fuel: GasStationFuelDto? = null,
    @Json(name = "licensePlate")
    val licensePlate: String? = null,
    @Json(name = "cardId")
    val cardId: String? = null,
    @Json(name = "vehicleId")
    val vehicleId: String? = null,
    @Json(name = "vin")
    val vin: String? = null,
)
