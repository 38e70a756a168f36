/*
 * Bundles the latest car-to-phone messages into one immutable snapshot, with an optional internal
 * timeout result. Each message field defaults to a freshly constructed message. A new snapshot
 * comes from the constructor or copy.
 */
package parking.ppe

import app.parking.trajectory.C2PNormalPrioVehicleInfoMessagePPE
import app.parking.trajectory.C2PVehicleDataResponseMessage
import app.parking.trajectory.HighPrioMessage
import app.parking.trajectory.NormalPrioManeuverInfoMessage
import app.parking.trajectory.NormalPrioTrajectoryInfo

import app.ui10.toParkingStatus

import app.pilopa.TouchDiagnosisResult

data class PpeCarData(
  val highPrioMessage: HighPrioMessage = HighPrioMessage(),
  val vehicleDataResponseMessage: C2PVehicleDataResponseMessage =
    C2PVehicleDataResponseMessage(),
  val normalPrioManeuverInfoMessage: NormalPrioManeuverInfoMessage =
    NormalPrioManeuverInfoMessage(),
  val normalPrioVehicleInfoMessage: C2PNormalPrioVehicleInfoMessagePPE =
    C2PNormalPrioVehicleInfoMessagePPE(),
  val trajectoryInfoMessage: NormalPrioTrajectoryInfo = NormalPrioTrajectoryInfo(),
  val internalTimeout: TouchDiagnosisResult? = null,
) {

  /**
   * Derived once from the maneuver message when the object is built. As a body property it is left
   * out of equals, hashCode, toString and copy parameters, so copy recomputes it from the copied
   * maneuver message.
   */
  val maneuverKey = normalPrioManeuverInfoMessage.parkingManeuverDirectionSideStatus.toParkingStatus()
}
