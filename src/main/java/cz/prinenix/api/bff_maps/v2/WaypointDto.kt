package cz.prinenix.api.bff_maps.v2

import com.squareup.moshi.Json

/**
 * Waypoint of a trip.
 *
 * @param id Identifier of a waypoint.
 * @param coordinates GPS coordinates (latitude, longitude) of the waypoint.
 * @param name Name of a waypoint. This is the name of the point of interest, station or location.
 * @param type Type of the waypoint.
 * @param address Address of the waypoint.
 * @param distanceToNextWaypointInMeters The distance from this waypoint to the next waypoint or destination in meters
 * @param durationToNextWaypointInSeconds The duration until the next waypoint or destination in seconds
 * @param batteryChargeStatusAtArrivalInPercent The battery charge status percentage when arriving at this waypoint.
 * @param batteryChargeStatusAtDepartureInPercent The battery charge status percentage when departing from this waypoint.
 * @param durationOfChargingInSeconds The duration of charging at this waypoint in seconds.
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
    @Json(name = "address")
    val address: String,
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
    @Json(name = "charger")
    val charger: NearbyPlaceDto? = null,
)
