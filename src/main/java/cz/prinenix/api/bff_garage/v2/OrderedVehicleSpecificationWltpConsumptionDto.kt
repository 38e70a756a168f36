/*
 * Holds WLTP consumption per 100 km in kWh, liters and kilograms; every figure is nullable and
 * defaults to null.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

data class OrderedVehicleSpecificationWltpConsumptionDto(
    @Json(name = "consumptionInKWhPer100Km") val consumptionInKWhPer100Km: Float? = null,
    @Json(name = "consumptionInLitersPer100Km") val consumptionInLitersPer100Km: Float? = null,
    @Json(name = "consumptionInKgPer100Km") val consumptionInKgPer100Km: Float? = null,
)
