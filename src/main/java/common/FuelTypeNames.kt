package common

import vehicle.fuel.FuelType

/**
 * The key under which a fuel type's level is stored: "fuel" or "cng".
 */
fun FuelType.toFuelTypeName(): String = when (this) {
    FuelType.Fuel -> "fuel"
    FuelType.Cng -> "cng"
}
