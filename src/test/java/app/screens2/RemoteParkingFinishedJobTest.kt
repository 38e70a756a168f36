package app.screens2

import app.parking.message.DdaState
import app.parking.message.DetectionState
import app.parking.message.DriveState
import app.parking.message.EngineStatus
import app.parking.message.HighPrioMessageExtended
import app.parking.message.MlbState
import app.parking.message.NormalPrioManeuverInfoMessage
import app.parking.message.StateSnapshot
import app.parking.message.StopReason
import app.parking.message.TouchState
import app.vehicle.events2.ParkingFinishedStateValues
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The car's state once remote parking has finished (toParkingUiState over the car's status and manoeuvre messages):
 * the engine off, a door or flap open, the doors unlocked (an open door always; closed ones unless either central
 * locking is on), the handbrake holding the car.
 */
class RemoteParkingFinishedJobTest {

    private fun status(handbrake: StateSnapshot) = HighPrioMessageExtended(MlbState.INIT, DetectionState.NOT_DETECTED,
        DriveState.INIT, false, StopReason.NO_REASON, handbrake, EngineStatus.NOT_RUNNING, TouchState.INIT, DdaState.INIT)

    private val closed = NormalPrioManeuverInfoMessage()

    private fun finished(handbrake: StateSnapshot, maneuver: NormalPrioManeuverInfoMessage) =
        toParkingUiState(status(handbrake), maneuver).let { listOf(it.engineTurnedOff, it.openDoorsOrFlaps, it.unlockedDoors, it.handbrakeActive) }

    @Test
    fun `the parked car's engine, doors, locks and handbrake as the car reports them`() {
        assertEquals(listOf(true, false, false, true),
            finished(StateSnapshot.PARKING_ACTIVE, closed.copy(isCentralLockingExternalActive = true)))
        assertEquals(listOf(true, false, false, false),
            finished(StateSnapshot.INIT, closed.copy(isCentralLockingInternalActive = true)))
        assertEquals(listOf(true, false, true, true), finished(StateSnapshot.PARKING_ACTIVE, closed))
        // An open flap counts as open and unlocked, whatever the locking says
        assertEquals(listOf(true, true, true, true),
            finished(StateSnapshot.PARKING_ACTIVE, closed.copy(isDoorOpenTrunk = true, isCentralLockingExternalActive = true)))
    }
}
