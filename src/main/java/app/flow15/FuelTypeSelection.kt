package app.flow15

import app.trip.stats.VehicleType

data class FuelTypeSelection(
    val vehicleType: VehicleType,
    val selectedStatisticsDetailIndex: Int?
) {

    /**
     * Prints as "Params(...)", not the class name, same as StatisticsRequestKey.
     */
    override fun toString(): String =
        "Params(vehicleType=$vehicleType, selectedStatisticsDetailIndex=$selectedStatisticsDetailIndex)"
}
