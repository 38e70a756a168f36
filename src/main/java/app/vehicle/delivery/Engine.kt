/*
 * Engine data with required power and optional type and liter capacity.
 */
package app.vehicle.delivery

import app.measure.Power

data class Engine(
    val power: Power,
    val type: String?,
    val capacityInLiters: Float?
)
