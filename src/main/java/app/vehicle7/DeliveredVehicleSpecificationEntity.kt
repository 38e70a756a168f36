/*
 * Holds the specification of a delivered vehicle, including its engine; model year, body, trim
 * level, battery capacity and maximum charging power may be absent.
 */
package app.vehicle7

import app.vehicle.delivery.GearboxType
import java.time.LocalDate

data class DeliveredVehicleSpecificationEntity(
    val title: String,
    val systemCode: String,
    val systemModelId: String,
    val model: String,
    val manufacturingDate: LocalDate,
    val gearboxType: GearboxType,
    val engine: EngineEntity,
    val modelYear: String?,
    val body: String?,
    val batteryCapacityInKWh: Int?,
    val trimLevel: String?,
    val maxChargingPowerInKW: Int?,
)
