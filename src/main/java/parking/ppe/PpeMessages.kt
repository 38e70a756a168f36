/*
 * Holds the phone-to-car messages, both current and last sent, next to the last received
 * car-to-phone messages in one immutable value. Every field has a default, so an empty instance
 * needs no arguments.
 */
package parking.ppe

import app.parking.trajectory.HighPrioMessage
import app.parking.trajectory.NormalPrioManeuverInfoMessage
import app.parking.trajectory.NormalPrioTrajectoryInfo
import app.parking.trajectory.P2CHighPrioMessagePPE
import app.parking.trajectory.P2CNormalPrioMessagePPE
import app.parking.trajectory.ParkingManeuverDirectionSideStatus
import app.parking.trajectory.ParkingManeuverType

/**
 * Only the sent normal-priority message gets explicit defaults: INIT for both the maneuver
 * direction-side status and the maneuver type.
 */
data class PpeMessages(
  val currentP2CHighPrio: P2CHighPrioMessagePPE = P2CHighPrioMessagePPE(),
  val latestSentP2CHighPrio: P2CHighPrioMessagePPE = P2CHighPrioMessagePPE(),
  val latestSentP2CNormalPrio: P2CNormalPrioMessagePPE =
    P2CNormalPrioMessagePPE(
      ParkingManeuverDirectionSideStatus.INIT,
      ParkingManeuverType.INIT,
    ),
  val latestReceivedC2PHighPrio: HighPrioMessage = HighPrioMessage(),
  val latestReceivedC2PNormalPrioTrajectory: NormalPrioTrajectoryInfo = NormalPrioTrajectoryInfo(),
  val latestReceivedC2PNormalPrioManeuver: NormalPrioManeuverInfoMessage =
    NormalPrioManeuverInfoMessage(),
)
