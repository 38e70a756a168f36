package app.trip.stats

import app.measure.ElectricConsumption
import app.measure.FuelConsumption
import app.measure.GasConsumption
import app.measure.Mileage
import app.measure.Speed
import java.math.BigDecimal

// The trip statistics' values under the short names the statistics cards and charts read them by
// (app.ui9 ConfiguratorCardUi): the overall averages and totals of the period, each detail's own, and
// the cost breakdown's parts.

/** The period's average electric consumption. */
val TripStatistics.electricConsumption: ElectricConsumption? get() = overallAverageElectricConsumption

/** The period's average fuel consumption. */
val TripStatistics.fuelConsumption: FuelConsumption? get() = overallAverageFuelConsumption

/** The period's average gas (CNG) consumption. */
val TripStatistics.gasConsumption: GasConsumption? get() = overallAverageGasConsumption

/** The period's costs. */
val TripStatistics.costs: TripStatisticsFuelCosts? get() = overallFuelCosts

/** The distance driven in the period. */
val TripStatistics.distance: Mileage get() = overallMileage

/** The average distance of the period's trips. */
val TripStatistics.averageDistance: Mileage get() = overallAverageMileage

/** The period's average speed. */
val TripStatistics.speed: Speed get() = overallAverageSpeed

/** The travel time of the period, in minutes. */
val TripStatistics.duration: Int get() = overallTravelTime

/** The average travel time of the period's trips, in minutes. */
val TripStatistics.averageDuration: Int get() = overallAverageTravelTimeInMin

/** One entry a date. */
val TripStatistics.details: List<TripStatisticsDetail> get() = detailedStatistics

/** The date's average electric consumption in kWh/100 km. */
val TripStatisticsDetail.electricConsumption: Double get() = averageElectricConsumption.kWhPer100km

/** The date's average fuel consumption. */
val TripStatisticsDetail.fuelConsumption: FuelConsumption get() = averageFuelConsumption

/** The date's average gas (CNG) consumption. */
val TripStatisticsDetail.gasConsumption: GasConsumption get() = averageGasConsumption

/** The date's costs. */
val TripStatisticsDetail.costs: TripStatisticsFuelCosts? get() = fuelCosts

/** The distance driven on the date. */
val TripStatisticsDetail.distance: Mileage get() = mileage

/** The date's average speed. */
val TripStatisticsDetail.speed: Speed get() = averageSpeed

/** The travel time of the date, in minutes. */
val TripStatisticsDetail.duration: Int get() = travelTimeInMin

/** The currency of the total cost. */
val TripStatisticsFuelCosts.currency: String get() = totalCostCurrency

/** The cost of charging (electricity). */
val TripStatisticsFuelCosts.electricCost: Detail? get() = electricityCost

/** The cost of gas (CNG). */
val TripStatisticsFuelCosts.gasCost: Detail? get() = cngCost

/** The cost's amount. */
val Detail.amount: BigDecimal get() = cost
