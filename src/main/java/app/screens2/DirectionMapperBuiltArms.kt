@file:JvmName("DirectionMapperKt")

package app.screens2

import app.parking.message.ManeuverState
import app.parking.message.ParkingInfo
import app.parking.message.Side
import app.parking.message.StopReason
import org.json.JSONArray
import org.json.JSONObject
import parkingmodel.Direction
import parkingmodel.DriveDirection
import parkingmodel.ParkingDirection
import parkingmodel.WarningReason
import project.model.License

/*
 * The top-level functions of DirectionMapper.kt that compile on their own, copied from it (the original is left out
 * of the build): the JSON list readers (the open-source notices' metadata) and the parking messages' mappings.
 * Left there: LanveZoScreen (no caller; its view model JalteVel and the brand's LanveZoUi disagree with the
 * screen's creator) and DataEventTwo.toVehicleState (no caller; the message with direction, mode and gear is not
 * in the tree). The car's "no reason" stop maps to no warning (StopReason names it NO_REASON); a licence's key in
 * the metadata is its hash, and its text its content (project.model.License).
 */

/**
 * A null array gives an empty list, and elements for which block returns null are dropped. Order
 * is kept. getJSONObject throws a JSONException if an element is not an object.
 */
fun <T> JSONArray?.parseJsonArray(block: JSONObject.() -> T?): List<T> {
    if (this == null) return emptyList()
    return ArrayList<T>().apply {
        for (i in 0 until this@parseJsonArray.length()) {
            block(this@parseJsonArray.getJSONObject(i))?.let { element -> add(element) }
        }
    }
}

/**
 * A null object gives an empty list. Each key must map to an object, and that key becomes the
 * License key. The list follows the order of keys().
 */
fun JSONObject?.parseLicenses(): List<License> {
    if (this == null) return emptyList()
    return ArrayList<License>().apply {
        val keys = this@parseLicenses!!.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = this@parseLicenses!!.getJSONObject(key)
            val licence = License(
                name = value.getString("name"),
                url = value.optString("url"),
                year = value.optString("year"),
                spdxId = value.optString("spdxId"),
                licenseContent = value.optString("content"),
                hash = key
            )
            add(licence)
        }
    }
}

fun ManeuverState.parkingAction(): ParkingDirection = when (this) {
    ManeuverState.INIT -> ParkingDirection.INIT
    ManeuverState.PARKING_IN -> ParkingDirection.PARKING_IN
    ManeuverState.PARKING_OUT -> ParkingDirection.PARKING_OUT
}

fun ParkingInfo.toSteeringDirection(): DriveDirection = when (this) {
    ParkingInfo.INIT -> DriveDirection.INIT
    ParkingInfo.LEFT -> DriveDirection.LEFT
    ParkingInfo.RIGHT -> DriveDirection.RIGHT
    ParkingInfo.STRAIGHT -> DriveDirection.STRAIGHT
}

/**
 * NO_REASON maps to null, meaning no warning. Every other value maps to the WarningReason of the same
 * name, so both enums must be extended together.
 */
fun StopReason.toWarningReason(): WarningReason? = when (this) {
    StopReason.NO_REASON -> null
    StopReason.MALFUNCTION -> WarningReason.MALFUNCTION
    StopReason.FUNCTION_NOT_AVAILABLE -> WarningReason.FUNCTION_NOT_AVAILABLE
    StopReason.DOORS_AND_FLAPS -> WarningReason.DOORS_AND_FLAPS
    StopReason.TRAFFIC_DETECTED -> WarningReason.TRAFFIC_DETECTED
    StopReason.INTERACTION_DETECTED -> WarningReason.INTERACTION_DETECTED
    StopReason.INTRUSION_VEHICLE_SYSTEM -> WarningReason.INTRUSION_VEHICLE_SYSTEM
    StopReason.TIMEOUT -> WarningReason.TIMEOUT
    StopReason.NO_CONTINUATION_OF_THE_JOURNEY -> WarningReason.NO_CONTINUATION_OF_THE_JOURNEY
    StopReason.CHARGING_PLUG_PLUGGED -> WarningReason.CHARGING_PLUG_PLUGGED
    StopReason.RECEPTION_OBSTRUCTED -> WarningReason.RECEPTION_OBSTRUCTED
    StopReason.CHARGE_LEVEL_LOW -> WarningReason.CHARGE_LEVEL_LOW
    StopReason.COUNTRY_NOT_ALLOWED -> WarningReason.COUNTRY_NOT_ALLOWED
    StopReason.KEY_SWITCH_OPERATED -> WarningReason.KEY_SWITCH_OPERATED
    StopReason.ROUTE_NOT_TRAINED -> WarningReason.ROUTE_NOT_TRAINED
    StopReason.GARAGE_DOOR_OPEN -> WarningReason.GARAGE_DOOR_OPEN
    StopReason.KEY_INSIDE_INTERIOR -> WarningReason.KEY_INSIDE_INTERIOR
    StopReason.MULTIPLE_KEYS_DETECTED -> WarningReason.MULTIPLE_KEYS_DETECTED
    StopReason.OFF_ROAD_ACTIVE -> WarningReason.OFF_ROAD_ACTIVE
    StopReason.AIR_SUSPENSION_HEIGHT_NIO -> WarningReason.AIR_SUSPENSION_HEIGHT_NIO
    StopReason.MAX_DISTANCE_REACHED -> WarningReason.MAX_DISTANCE_REACHED
    StopReason.SHUNTING_AREA_TOO_SMALL -> WarningReason.SHUNTING_AREA_TOO_SMALL
    StopReason.TERMINATION_BY_GWSM -> WarningReason.TERMINATION_BY_GWSM
    StopReason.MAX_MOVES_REACHED -> WarningReason.MAX_MOVES_REACHED
    StopReason.PARKING_SPACE_TOO_SMALL -> WarningReason.PARKING_SPACE_TOO_SMALL
    StopReason.KEY_OUT_OF_RANGE -> WarningReason.KEY_OUT_OF_RANGE
    StopReason.OBSTACLE_DETECTED -> WarningReason.OBSTACLE_DETECTED
    StopReason.TRAILER_DETECTED -> WarningReason.TRAILER_DETECTED
    StopReason.TERMINATION_ESC_INTERVENTION -> WarningReason.TERMINATION_ESC_INTERVENTION
    StopReason.PP_ERROR_KEY_AUTHORIZER -> WarningReason.PP_ERROR_KEY_AUTHORIZER
    StopReason.PP_LOSS_POS_OK -> WarningReason.PP_LOSS_POS_OK
    StopReason.TERMINATION_TSK_GRADIENT -> WarningReason.TERMINATION_TSK_GRADIENT
    StopReason.STANDBY_INCREASED_DRIVING_RESISTANCE -> WarningReason.STANDBY_INCREASED_DRIVING_RESISTANCE
    StopReason.TERMINATION_INCREASED_DRIVING_RESISTANCE -> WarningReason.TERMINATION_INCREASED_DRIVING_RESISTANCE
    StopReason.KAB_VOKO_VKM_OFF -> WarningReason.KAB_VOKO_VKM_OFF
    StopReason.KAB_VOKO_VKM_ON -> WarningReason.KAB_VOKO_VKM_ON
}

/**
 * Entry maps to FORWARD and Exit maps to BACKWARD.
 */
fun Side.toMoveDirection(): Direction = when (this) {
    Side.Entry -> Direction.FORWARD
    Side.Exit -> Direction.BACKWARD
}
