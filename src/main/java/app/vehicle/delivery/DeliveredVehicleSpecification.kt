/*
 * Immutable record of a delivered vehicle's specification, where title, codes, model,
 * manufacturing date, engine and gearbox are required and body, battery, trim, charging power and
 * model year may be null.
 */
package app.vehicle.delivery

import app.measure.Energy
import app.measure.Power
import java.time.LocalDate

data class DeliveredVehicleSpecification(
    val title: String,
    val systemCode: String,
    val systemModelId: String,
    val model: String,
    val manufacturingDate: LocalDate,
    val engine: Engine,
    val gearboxType: GearboxType,
    val body: String?,
    val batteryCapacity: Energy?,
    val trimLevel: String?,
    val maxChargingPower: Power?,
    val modelYear: String?
)
