/*
 * Describes an ordered vehicle's specification for Moshi JSON mapping, nested in OrderedVehicleDto
 * as vehicleSpecification.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

/**
 * Every property is nullable with a null default, so an empty JSON object still parses; battery
 * and wltpConsumption are nested objects, the rest strings or integers.
 */
data class OrderedVehicleSpecificationDto (

    @Json(name = "model")
    val model: String? = null,

    @Json(name = "trimLevel")
    val trimLevel: String? = null,

    @Json(name = "exteriorColour")
    val exteriorColour: String? = null,

    @Json(name = "interiorColour")
    val interiorColour: String? = null,

    @Json(name = "engine")
    val engine: String? = null,

    @Json(name = "battery")
    val battery: VehicleSpecificationBatteryDto? = null,

    @Json(name = "maxPerformanceInKW")
    val maxPerformanceInKW: Int? = null,

    @Json(name = "wltpRangeInKm")
    val wltpRangeInKm: Int? = null,

    @Json(name = "wltpConsumption")
    val wltpConsumption: OrderedVehicleSpecificationWltpConsumptionDto? = null

)
