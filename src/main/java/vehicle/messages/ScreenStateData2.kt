package vehicle.messages

import app.alerts.ObstructionEvent
import app.alerts.StatusResolver
import app.parking.DriveDirection
import app.parking.ObstaclePosition
import app.parking.message.DetectionState
import app.parking.message.ManeuverState
import app.parking.message.StopReason
import parking.ParkingValues
import parking.WarningReason
import vehiclestate.GearPosition

/**
 * The parking values of an MLB car (beside [meb.data.MEBStateValues] and [parking.ppe.PpeStateValues]),
 * as the scenario states hold them and the parking controllers read them: the stopping reason and
 * obstacle status of its high-priority message, whether a key is present, the manoeuvre it runs
 * (parking in or out) and the drive flags.
 */
data class ScreenStateData2(
    val stoppingReasonStatus: StopReason,
    val obstacleStatus: DetectionState,
    val isKeyPresent: Boolean,
    val maneuverState: ManeuverState,
    val driveDirection: DriveDirection,
    val engineOn: Boolean,
    val driveStarted: Boolean,
    val isElectricalVehicle: Boolean,
    val isBadConnectionQuality: Boolean,
    val valid: Boolean,
) : ParkingValues {

    /** Resolved as for the PPE values: the MLB obstacle status gives no side, and no gear is reported. */
    override fun createState(eventType: Boolean?, statusData1: Boolean): ObstructionEvent? =
        StatusResolver.resolveStatus(
            // Every stopping reason but NO_REASON maps to the warning reason of the same name.
            WarningReason.entries.firstOrNull { it.name == stoppingReasonStatus.name },
            if (obstacleStatus == DetectionState.NOT_DETECTED) ObstaclePosition.NOT_PROVIDED
            else ObstaclePosition.IN_FRONT_OF_THE_CAR_AND_BEHIND,
            GearPosition.INIT,
            isKeyPresent,
            isBadConnectionQuality,
            statusData1,
            eventType,
        )
}
