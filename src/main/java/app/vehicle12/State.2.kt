package app.vehicle12

import app.state5.Listener

/**
 * UI state holding the current [vehicleStatus] and [parkingSession]; either may be null.
 */
internal data class State(
    val vehicleStatus:  ParkingManeuverDirectionSideStatus?,
    val parkingSession: ParkingSessionStatus?,
) : Listener
