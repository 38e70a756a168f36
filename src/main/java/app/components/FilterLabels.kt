/*
 * Maps each trip statistics data type to the string resource id of its label. The when has no else
 * branch, so a type it does not cover stops the code from compiling until that type gets a label.
 */
package app.components

import app.R
import app.trip.stats.TripStatisticsDataType

/**
 * The label of each trip statistics data type, as the filter chips and the overview lines show it.
 */
object FilterLabels {
    @JvmStatic
    fun labelRes(type: TripStatisticsDataType): Int = when (type) {
        TripStatisticsDataType.ElectricConsumption -> R.string.trip_statistics_type_electric_consumption
        TripStatisticsDataType.FuelConsumption -> R.string.trip_statistics_type_fuel_consumption
        TripStatisticsDataType.GasConsumption -> R.string.trip_statistics_type_gas_consumption
        TripStatisticsDataType.FuelChargingCosts -> R.string.trip_statistics_type_fuel_charging_costs
        TripStatisticsDataType.CngFuelCosts -> R.string.trip_statistics_type_cng_fuel_costs
        TripStatisticsDataType.FuelCosts -> R.string.trip_statistics_type_fuel_costs
        TripStatisticsDataType.ChargingCosts -> R.string.trip_statistics_type_charging_costs
        TripStatisticsDataType.Distance -> R.string.trip_statistics_type_distance
        TripStatisticsDataType.Speed -> R.string.trip_statistics_type_speed
        TripStatisticsDataType.TravellingTime -> R.string.trip_statistics_type_travelling_time
    }
}
