package app.screens2

import app.parking.message.ManeuverState
import parking.ParkingDirection

/**
 * The mappings of the MLB manoeuvre messages that the parking controllers call (the top-level
 * mappings of DirectionMapper.kt stay in its file class, DirectionMapperKt).
 */
object DirectionMapper {
    /** Whether the MLB car parks in or out, as the parking screens name it. */
    fun toParkingDirection(state: ManeuverState): ParkingDirection = when (state) {
        ManeuverState.INIT -> ParkingDirection.INIT
        ManeuverState.PARKING_IN -> ParkingDirection.PARKING_IN
        ManeuverState.PARKING_OUT -> ParkingDirection.PARKING_OUT
    }
}
