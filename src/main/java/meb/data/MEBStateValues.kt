/*
 * Carries the car's parking-related status values and turns them into the event that
 * StatusResolver.resolveStatus decides on. createState converts each raw enum into the type the
 * resolver takes: warning reason, obstacle position, gear position and key presence. It then
 * forwards the caller's two flags unchanged. DEFAULT is the value used before any data arrives.
 */
package meb.data

import app.alerts.ObstructionEvent
import app.alerts.StatusResolver
import app.c2p.ConnectionState2
import app.c2p.DetectionStatus
import app.c2p.ErrorType
import app.c2p.LocationStatus
import app.c2p.ParkingManeuverActiveStatus
import app.ui9.toWarningReason
import parking.ParkingValues
import vehiclestate.GearPosition
import app.parking.ObstaclePosition

/**
 * Only the first four fields feed createState; the undo, target, distance, maneuver and
 * electrical-vehicle fields have no effect on its result.
 */
data class MEBStateValues(
    val stoppingReasonStatus: ErrorType,
    val obstacleStatus: DetectionStatus,
    val gearStatus: LocationStatus,
    val keyStatus: ConnectionState2,
    val isUndoPossible: Boolean,
    val isTargetPositionReached: Boolean,
    val isMaxDriveDistanceReached: Boolean,
    val parkingManeuverActiveStatus: ParkingManeuverActiveStatus,
    val isElectricalVehicle: Boolean
) : ParkingValues {
    override fun createState(
        manualControlUseInfoSent: Boolean?,
        maneuverProgress: Boolean
    ): ObstructionEvent? {
        // The result is whatever the resolver returns, null included; the fourth argument is
        // always false.
        return StatusResolver.resolveStatus(
            stoppingReasonStatus.toWarningReason(),
            when (obstacleStatus) {
                // With no else branch, this when must cover every DetectionStatus, so a new
                // constant fails the build until it is mapped here.
                DetectionStatus.NON_DETECTED -> ObstaclePosition.NOT_PROVIDED
                DetectionStatus.FRONT -> ObstaclePosition.IN_FRONT_OF_THE_CAR
                DetectionStatus.REAR -> ObstaclePosition.BEHIND_THE_CAR
                DetectionStatus.FRONT_AND_REAR -> ObstaclePosition.IN_FRONT_OF_THE_CAR_AND_BEHIND
            },
            when(gearStatus){
                // The mapping is one-to-one by name, again without else; for example, TIPPING_D
                // becomes GearPosition.TIPPING_D.
                LocationStatus.IN_BETWEEN -> GearPosition.IN_BETWEEN
                LocationStatus.INIT -> GearPosition.INIT
                LocationStatus.UNDEFINED_1 -> GearPosition.UNDEFINED_1
                LocationStatus.UNDEFINED_2 -> GearPosition.UNDEFINED_2
                LocationStatus.UNDEFINED_3 -> GearPosition.UNDEFINED_3
                LocationStatus.P -> GearPosition.P
                LocationStatus.R -> GearPosition.R
                LocationStatus.N -> GearPosition.N
                LocationStatus.D -> GearPosition.D
                LocationStatus.S -> GearPosition.S
                LocationStatus.EFFICIENCY -> GearPosition.EFFICIENCY
                LocationStatus.UNDEFINED_4 -> GearPosition.UNDEFINED_4
                LocationStatus.UNDEFINED_5 -> GearPosition.UNDEFINED_5
                LocationStatus.TIPPING_S -> GearPosition.TIPPING_S
                LocationStatus.TIPPING_D -> GearPosition.TIPPING_D
                LocationStatus.ERROR -> GearPosition.ERROR
            },
            when(keyStatus){
                // A key counts as present for ON, PRESENT and ERROR; for example, PRESENT gives
                // true and INIT gives false.
                ConnectionState2.ON -> true
                ConnectionState2.PRESENT -> true
                ConnectionState2.ERROR -> true
                ConnectionState2.UNDEFINED_1  -> false
                ConnectionState2.INIT -> false
                // ConnectionState2 also holds the link states (CONNECTED, KEY_OUT_OF_RANGE, ...): no key present.
                else -> false
            },
            false,
            maneuverProgress,
            manualControlUseInfoSent
        )
    }

    companion object {
        /**
         * With these values, createState passes the NO_ERROR warning reason, NOT_PROVIDED,
         * GearPosition.INIT and no key.
         */
        val DEFAULT = MEBStateValues(
            stoppingReasonStatus = ErrorType.NO_ERROR,
            obstacleStatus = DetectionStatus.NON_DETECTED,
            gearStatus = LocationStatus.INIT,
            keyStatus = ConnectionState2.INIT,
            isUndoPossible = false,
            isTargetPositionReached = false,
            isMaxDriveDistanceReached = false,
            parkingManeuverActiveStatus = ParkingManeuverActiveStatus.INIT,
            isElectricalVehicle = false
        )
    }
}
