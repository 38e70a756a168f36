/*
 * Carries one date's aggregated trip statistics as a JSON object mapped by Moshi, with the fuel
 * cost and the IDs of the trips it covers. Moshi ships no adapter for LocalDate, so the Moshi
 * instance that parses this needs one registered.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import java.time.LocalDate

/**
 * Only date is non-nullable and has no default. Every other property is nullable and defaults to
 * null, so a key that is missing or sent as null leaves it null.
 */
data class AggregatedTripStatisticsDto(
	@Json(name = "date")
	val date: LocalDate,
	@Json(name = "cost")
	val cost: FuelCostDto? = null,
	@Json(name = "tripIds")
	val tripIds: kotlin.collections.List<kotlin.String>? = null,
	@Json(name = "mileageInKm")
	val mileageInKm: kotlin.Long? = null,
	@Json(name = "travelTimeInMin")
	val travelTimeInMin: kotlin.Long? = null,
	@Json(name = "averageFuelConsumption")
	val averageFuelConsumption: kotlin.Double? = null,
	@Json(name = "averageElectricConsumption")
	val averageElectricConsumption: kotlin.Double? = null,
	@Json(name = "averageGasConsumption")
	val averageGasConsumption: kotlin.Double? = null,
	@Json(name = "averageRecuperation")
	val averageRecuperation: kotlin.Double? = null,
	@Json(name = "averageAuxConsumption")
	val averageAuxConsumption: kotlin.Double? = null,
	@Json(name = "averageSpeedInKmph")
	val averageSpeedInKmph: kotlin.Long? = null
)
