/*
 * Holds one route waypoint as parsed from JSON by Moshi, reading each property from the key named
 * in its @Json annotation; id, coordinates, name and type are non-null, while leg, battery,
 * charging and stopover details are nullable and default to null.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

/**
 * The distance and duration fields describe the leg from this waypoint to the next one, in meters
 * and seconds, and the battery fields give charge percentages at arrival and departure.
 */
data class WaypointDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "coordinates")
    val coordinates: GpsCoordinatesDto,
    @Json(name = "name")
    val name: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "photoUrl")
    val photoUrl: String? = null,
    @Json(name = "distanceToNextWaypointInMeters")
    val distanceToNextWaypointInMeters: Int? = null,
    @Json(name = "durationToNextWaypointInSeconds")
    val durationToNextWaypointInSeconds: Int? = null,
    @Json(name = "batteryChargeStatusAtArrivalInPercent")
    val batteryChargeStatusAtArrivalInPercent: Int? = null,
    @Json(name = "batteryChargeStatusAtDepartureInPercent")
    val batteryChargeStatusAtDepartureInPercent: Int? = null,
    @Json(name = "durationOfChargingInSeconds")
    val durationOfChargingInSeconds: Int? = null,
    @Json(name = "aiStopover")
    val aiStopover: WaypointAiStopoverDto? = null,
    @Json(name = "chargingStation")
    val chargingStation: WaypointChargingStationDto? = null,

    )
