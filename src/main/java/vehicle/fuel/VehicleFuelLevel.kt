/*
 * Records one vehicle's fuel type, fuel level percentage and optional last notification date.
 */
package vehicle.fuel

import app.vehicle.delivery.Vin

data class VehicleFuelLevel(
    val vin: Vin,
    val fuelType: FuelType,
    val fuelLevelPct: Int,
    val lastNotificationDate: java.time.LocalDate?,
) {
    /**
     * Prints every field, vin included, in the data-class format.
     */
    override fun toString(): String {
        return "VehicleFuelLevel(vin=$vin, fuelType=$fuelType, fuelLevelPct=$fuelLevelPct, lastNotificationDate=$lastNotificationDate)"
    }
}
