/*
 * Vehicle specification as Moshi maps it: seven required fields, including nested engine and
 * gearbox objects, then optional fields that default to null. manufacturingDate is a LocalDate, so
 * the Moshi instance needs a java.time adapter to read it.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class VehicleSpecificationDto(
    @Json(name = "title")
    val title: String,

    @Json(name = "manufacturingDate")
    val manufacturingDate: java.time.LocalDate,

    @Json(name = "model")
    val model: String,

    @Json(name = "systemCode")
    val systemCode: String,

    @Json(name = "systemModelId")
    val systemModelId: String,

    @Json(name = "engine")
    val engine: VehicleSpecificationEngineDto,

    @Json(name = "gearbox")
    val gearbox: VehicleSpecificationGearboxDto,

    @Json(name = "modelYear")
    val modelYear: String? = null,

    @Json(name = "body")
    val body: String? = null,

    @Json(name = "trimLevel")
    val trimLevel: String? = null,

    @Json(name = "maxChargingPowerInKW")
    val maxChargingPowerInKW: kotlin.Int? = null,

    @Json(name = "battery")
    val battery: VehicleSpecificationBatteryDto? = null,

)
