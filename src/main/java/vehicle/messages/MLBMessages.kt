package vehicle.messages

import app.parking.message.DriverRequest
import app.parking.message.ParkingDirection
import app.parking.message.HighPrioMessage2
import app.parking.message.HighPrioMessageExtended
import app.parking.message.ManeuverState
import app.parking.message.NormalPrioMessage
import app.parking.message.NormalPrioManeuverInfoMessage
import app.parking.message.NormalPrioTrajectoryInfoMessage
import app.parking.message.ParkingInfo
import app.parking.message.ParkingScenario

/**
 * Keeps the current and last sent high-priority messages, the last sent normal-priority message,
 * and the latest received messages of each kind. With no arguments, every field is a default
 * instance.
 */
data class MLBMessages(
    val currentP2CHighPrio: HighPrioMessage2 = HighPrioMessage2(),
    val latestSentP2CHighPrio: HighPrioMessage2 = HighPrioMessage2(),
    val latestSentP2CNormalPrio: NormalPrioMessage = NormalPrioMessage(
        ParkingInfo.INIT,
        ParkingScenario.INIT,
        ParkingDirection.INIT,
        ManeuverState.INIT,
        false,
    ),
    val latestReceivedC2PHighPrio: HighPrioMessageExtended = HighPrioMessageExtended(),
    val latestReceivedC2PNormalPrioManeuver: NormalPrioManeuverInfoMessage = NormalPrioManeuverInfoMessage(),
    val latestReceivedC2PNormalPrioTrajectory: NormalPrioTrajectoryInfoMessage = NormalPrioTrajectoryInfoMessage(),
)
