/*
 * Groups fuel, electric and gas consumption figures, each nullable, so any of them can be absent.
 */
package app.vehicle.delivery

import app.measure.ElectricConsumption
import app.measure.FuelConsumption
import app.measure.GasConsumption

data class WltpConsumption(
    val fuelConsumption: FuelConsumption?,
    val electricConsumption: ElectricConsumption?,
    val gasConsumption: GasConsumption?
)
