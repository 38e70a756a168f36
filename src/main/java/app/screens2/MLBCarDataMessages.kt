package app.screens2

import app.parking.message.NormalPrioManeuverInfoMessage
import app.parking.message.NormalPrioTrajectoryInfoMessage
import app.parking.message.StateExtras
import vehicle.messages.MLBCarData

// The MLB car data's messages under the names the parking screens read them by.

val MLBCarData.normalPrioManeuver: NormalPrioManeuverInfoMessage get() = normalPrioManeuverInfoMessage

val MLBCarData.trajectory: NormalPrioTrajectoryInfoMessage get() = trajectoryInfoMessage

val MLBCarData.vehicleDataResponse: StateExtras get() = vehicleDataResponseMessage
