/*
 * Turns a set of parking status values into an ObstructionEvent through StatusResolver.
 * createState maps the stopping reason, obstacle detection and key status to simpler inputs and
 * passes the connection-quality flag and the caller's arguments through unchanged. DEFAULT gives a
 * starting value with no stopping reason, no obstacle, an INIT key and every flag false.
 */
package parking.ppe

import app.alerts.ObstructionEvent
import app.alerts.StatusResolver

import app.parking.trajectory.KeyStatus
import app.parking.trajectory.ObstacleDetectedStatus
import app.parking.trajectory.StoppingReasonStatus

import app.ui10.toWarningReason

import parking.ParkingValues

import app.parking.ObstaclePosition
import parking.ParkingDirection
import vehiclestate.GearPosition

data class PpeStateValues(
  val stoppingReasonStatus: StoppingReasonStatus,
  val obstacleDetectedStatus: ObstacleDetectedStatus,
  val keyStatus: KeyStatus,
  val isUndoPossible: Boolean,
  val isBadConnectionQuality: Boolean,
  val parkingManeuverStatus: ParkingDirection,
  val isElectricalVehicle: Boolean,
) : ParkingValues {
  /**
   * Returns whatever the resolver returns, which may be null.
   */
  override fun createState(obstructionEventRequested: Boolean?, forced: Boolean): ObstructionEvent? {
    val warningReason = stoppingReasonStatus.toWarningReason()
    // Any status other than NOT_DETECTED collapses into one combined front-and-behind position, so
    // no finer detail reaches the resolver.
    val obstaclePosition: ObstaclePosition =
      if (obstacleDetectedStatus == ObstacleDetectedStatus.NOT_DETECTED) {
        ObstaclePosition.NOT_PROVIDED
      } else {
        ObstaclePosition.IN_FRONT_OF_THE_CAR_AND_BEHIND
      }
    // The gear feedback is always INIT, whatever values this object holds.
    val parkingFeedback = GearPosition.INIT
    // Only INIT and UNKNOWN count as unknown. The when has no else branch, so adding a KeyStatus
    // value stops compilation here until that value is mapped.
    val isKeyStatusKnown: Boolean =
      when (keyStatus) {
          KeyStatus.INIT -> false
          KeyStatus.UNKNOWN -> false
          KeyStatus.KEY_NAVIGATION_LIGHT -> true
          KeyStatus.KEY_GARAGE -> true
          KeyStatus.KEY_FAR -> true
          KeyStatus.KEY_MEDIUM -> true
          KeyStatus.KEY_NEAR -> true
      }
    return StatusResolver.resolveStatus(
      warningReason,
      obstaclePosition,
      parkingFeedback,
      isKeyStatusKnown,
      isBadConnectionQuality,
      forced,
      obstructionEventRequested,
    )
  }

  companion object {
    val DEFAULT =
      PpeStateValues(
        StoppingReasonStatus.NO_REASON,
        ObstacleDetectedStatus.NOT_DETECTED,
        KeyStatus.INIT,
        false,
        false,
        ParkingDirection.INIT,
        false,
      )
  }
}
