/*
 * A suspending call that loads the trip statistics API. It requests a VIN's statistics for a week,
 * month or year period at the given offset, in the device's default time zone.
 */
package app.charging10

import app.trip.stats.TripStatisticsIntervalType
import cz.prinenix.api.bff.v1.TripStatisticsApi
import java.time.ZoneId

internal class TripStatisticsCall(
    private val repository: FuelPriceRepository,
    private val vin: String,
    private val period: TripStatisticsIntervalType,
    private val offset: Int
) : suspend () -> Any {

    override suspend fun invoke(): Any {
        val api = repository.apiProvider.loadNext() as TripStatisticsApi
        // This when is an expression with no else branch, so it must name every interval type; a
        // new type won't compile until it is mapped here.
        val offsetType = when (period) {
            TripStatisticsIntervalType.WEEK -> TripStatisticsApi.OffsetTypeGetTripStatistics.WEEK
            TripStatisticsIntervalType.MONTH -> TripStatisticsApi.OffsetTypeGetTripStatistics.MONTH
            TripStatisticsIntervalType.YEAR -> TripStatisticsApi.OffsetTypeGetTripStatistics.YEAR
        }

        return api.getTripStatistics(
            vin,
            offsetType,
            offset,
            ZoneId.systemDefault().id
        )
    }
}
