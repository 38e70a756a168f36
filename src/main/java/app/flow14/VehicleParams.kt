/*
 * Holds the input for a rename: the target Vin and the requested name.
 */
package app.flow14

import app.vehicle.delivery.Vin

data class VehicleParams(
    val vin: Vin,
    val name: String
) {
    override fun toString(): String = "Params(vin=$vin, name=$name)"
}
