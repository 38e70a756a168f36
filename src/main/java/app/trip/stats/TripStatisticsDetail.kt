/*
 * Holds the figures for one date: the trip ids counted, mileage, travel time in minutes, average
 * consumptions and speed, plus optional fuel costs.
 */
package app.trip.stats

import app.measure.ElectricConsumption
import app.measure.FuelConsumption
import app.measure.GasConsumption
import app.measure.Mileage
import app.measure.Speed
import java.time.OffsetDateTime

/**
 * Unlike TripStatistics, every consumption average here is non-null.
 */
data class TripStatisticsDetail(
    val date: OffsetDateTime,
    val tripIds: List<String>,
    val mileage: Mileage,
    val travelTimeInMin: Int,
    val averageFuelConsumption: FuelConsumption,
    val averageElectricConsumption: ElectricConsumption,
    val averageGasConsumption: GasConsumption,
    val averageSpeed: Speed,
    val fuelCosts: TripStatisticsFuelCosts?
)
