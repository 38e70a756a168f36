/*
 * Describes a vehicle's specification for Moshi JSON, with nested engine, gearbox and optional
 * battery objects; the explicit @Json names keep the JSON keys fixed if properties are renamed.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json
import java.time.LocalDate

/**
 * Moshi has no built-in LocalDate adapter, so manufacturingDate needs one registered; the nullable
 * fields default to null.
 */
data class VehicleSpecificationDto(
    @Json(name = "title") val title: String,
    @Json(name = "manufacturingDate") val manufacturingDate: LocalDate,
    @Json(name = "model") val model: String,
    @Json(name = "systemCode") val systemCode: String,
    @Json(name = "systemModelId") val systemModelId: String,
    @Json(name = "engine") val engine: VehicleSpecificationEngineDto,
    @Json(name = "gearbox") val gearbox: VehicleSpecificationGearboxDto,
    @Json(name = "modelYear") val modelYear: String? = null,
    @Json(name = "body") val body: String? = null,
    @Json(name = "trimLevel") val trimLevel: String? = null,
    @Json(name = "maxChargingPowerInKW") val maxChargingPowerInKW: Int? = null,
    @Json(name = "battery") val battery: VehicleSpecificationBatteryDto? = null,
)
