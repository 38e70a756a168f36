/*
 * Aggregates overall totals and averages across trips, together with a list of dated
 * TripStatisticsDetail entries that break the figures down.
 */
package app.trip.stats

import app.measure.ElectricConsumption
import app.measure.FuelConsumption
import app.measure.GasConsumption
import app.measure.Mileage
import app.measure.Speed

/**
 * Fuel costs and the three consumption averages are nullable, while mileage, travel times and
 * speed are always present.
 */
data class TripStatistics(
    val overallFuelCosts: TripStatisticsFuelCosts?,
    val overallMileage: Mileage,
    val overallTravelTime: Int,
    val overallAverageMileage: Mileage,
    val overallAverageTravelTimeInMin: Int,
    val overallAverageFuelConsumption: FuelConsumption?,
    val overallAverageElectricConsumption: ElectricConsumption?,
    val overallAverageGasConsumption: GasConsumption?,
    val overallAverageSpeed: Speed,
    val vehicleType: VehicleType,
    val detailedStatistics: List<TripStatisticsDetail>
)
