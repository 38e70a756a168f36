package app.flow15

import app.trip.stats.VehicleType

data class FuelTypeSelection(
    val vehicleType: VehicleType,
    val selectedStatisticsDetailIndex: Int?
) {

    /** The vehicle type and detail index under the names PricesSupplier stores them by in the ChargingSessionCache. */
    @JvmField val range: VehicleType = vehicleType
    @JvmField val selectedCount: Int? = selectedStatisticsDetailIndex

    /**
     * Prints as "Params(...)", not the class name, same as StatisticsRequestKey.
     */
    override fun toString(): String =
        "Params(vehicleType=$vehicleType, selectedStatisticsDetailIndex=$selectedStatisticsDetailIndex)"
}
