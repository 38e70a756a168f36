package app.rules

import app.c2p.ConnectionState2
import app.c2p.DetectionStatus
import app.c2p.NormalPrioVehicleInfoMessage
import app.c2p.ParkingManeuverActiveStatus
import app.drive.values.DriveTimings
import meb.data.MEBCarData
import statemachine2.DataEventTwo
import statemachine2.TimeoutEvent

/**
 * Whether a running drive must stop (the drive states send STOP_DRIVE_AND_DRIVE_ACTIVATION, as the
 * MLB states do on their stop check): the key is out of range or invalid, or an obstacle is
 * detected while a manoeuvre (parking in or out) runs.
 */
fun shouldStopDrive(
    vehicleStatus: ConnectionState2,
    maneuverStatus: ParkingManeuverActiveStatus,
    detectionStatus: DetectionStatus,
): Boolean {
    val keyLost = vehicleStatus == ConnectionState2.KEY_OUT_OF_RANGE || vehicleStatus == ConnectionState2.KEY_INVALID
    val maneuverRunning = maneuverStatus == ParkingManeuverActiveStatus.PARKIN || maneuverStatus == ParkingManeuverActiveStatus.PARKOUT
    return keyLost || (maneuverRunning && detectionStatus != DetectionStatus.NON_DETECTED)
}

/**
 * Whether the state has waited [timings]' connection timeout for car data since it was entered
 * (the tick's elapsed time), so the connection counts as lost.
 */
fun isConnectionTimedOut(input: TimeoutEvent, timings: DriveTimings): Boolean =
    input.elapsed >= timings.connectionTimeout

/** The windows' status of the car data that [input] carries (its vehicle info message). */
fun windowsStatusOf(input: DataEventTwo): NormalPrioVehicleInfoMessage =
    (input.payload as MEBCarData).normalPrioVehicleInfoMessage

/**
 * Whether closing the windows still has work: a window or the sunroof is reported open. Once none
 * is, the windows' closing is stopped (as the MLB root state stops it on no window fault).
 */
val NormalPrioVehicleInfoMessage.isActive: Boolean get() = hasInvalidWindowStatus()
