package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Object representing a step on the route with related information.
 * @param name Name of the destination
 * @param type Type of the destination
 * @param address Address of the destination
 * @param coordinates GPS coordinates of the destination.
 * @param placeId Identifier of the place.
 * @param distanceToNextDestinationInMeters Distance to the next destination in the trip.
 * @param durationToNextDestinationInSeconds Duration to the next destination in the trip.
 * @param batteryChargeStatusAtStartInPercent State of charge at the start of this step in percent.
 * @param batteryChargeStatusAtEndInPercent State of charge at the end of this step in percent.
 * @param durationOfChargingInSeconds Time in seconds for which the car is charged at this destination.
 * @param charger Charging station at this destination
 */

data class StepDto(

    @Json(name = "name")
    val name: kotlin.String,

    @Json(name = "type")
    val type: kotlin.String,

    @Json(name = "address")
    val address: kotlin.String,

    @Json(name = "coordinates")
    val coordinates: GpsCoordinatesDto? = null,

    @Json(name = "placeId")
    val placeId: kotlin.String? = null,

    @Json(name = "distanceToNextDestinationInMeters")
    val distanceToNextDestinationInMeters: kotlin.Int? = null,

    @Json(name = "durationToNextDestinationInSeconds")
    val durationToNextDestinationInSeconds: kotlin.Int? = null,

    @Json(name = "batteryChargeStatusAtStartInPercent")
    val batteryChargeStatusAtStartInPercent: kotlin.Int? = null,

    @Json(name = "batteryChargeStatusAtEndInPercent")
    val batteryChargeStatusAtEndInPercent: kotlin.Int? = null,

    @Json(name = "durationOfChargingInSeconds")
    val durationOfChargingInSeconds: kotlin.Int? = null,

    @Json(name = "charger")
    val charger: ChargingStationDto? = null,

    )
