/*
 * Carries trip statistics for one vehicle type in a Moshi-mapped JSON shape: overall cost,
 * mileage, time, speed and consumption figures, plus a list of aggregated detail entries.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Only vehicleType is required, and every other field defaults to null, so callers must treat any
 * figure or the detail list as possibly absent.
 */
data class TripStatisticsDto(
    @Json(name = "vehicleType") val vehicleType: VehicleTypeDto,
    @Json(name = "overallCost") val overallCost: FuelCostDto? = null,
    @Json(name = "overallMileageInKm") val overallMileageInKm: Long? = null,
    @Json(name = "overallTravelTimeInMin") val overallTravelTimeInMin: Long? = null,
    @Json(name = "overallAverageMileageInKm") val overallAverageMileageInKm: Long? = null,
    @Json(name = "overallAverageTravelTimeInMin") val overallAverageTravelTimeInMin: Long? = null,
    @Json(name = "overallAverageFuelConsumption") val overallAverageFuelConsumption: Double? = null,
    @Json(name = "overallAverageElectricConsumption") val overallAverageElectricConsumption: Double? = null,
    @Json(name = "overallAverageGasConsumption") val overallAverageGasConsumption: Double? = null,
    @Json(name = "overallAverageSpeedInKmph") val overallAverageSpeedInKmph: Long? = null,
    @Json(name = "detailedStatistics") val detailedStatistics: List<AggregatedTripStatisticsDto>? = null,
)
