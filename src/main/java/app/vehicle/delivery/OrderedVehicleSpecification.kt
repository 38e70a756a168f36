/*
 * Specification known at order time, where every field may be null: model, trim, engine, colors,
 * battery, performance and WLTP range and consumption.
 */
package app.vehicle.delivery

import app.measure.Distance
import app.measure.Energy
import app.measure.Power

data class OrderedVehicleSpecification(
    val model: String?,
    val trimLevel: String?,
    val engine: String?,
    val exteriorColor: String?,
    val interiorColor: String?,
    val batteryCapacity: Energy?,
    val maxPerformance: Power?,
    val wltpRange: Distance?,
    val wltpConsumption: WltpConsumption?
)
