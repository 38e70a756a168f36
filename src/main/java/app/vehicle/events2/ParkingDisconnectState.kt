/*
 * Resumable parking state reached on disconnect, holding the stop reason and optional touch
 * diagnosis that led to it. notifyValues turns the stop reason into a disconnect type for
 * viewModelScope, and equality compares both fields.
 */
package app.vehicle.events2

import statemachine2.Event
import app.parking.message.StopReason
import drive.DisconnectType
import app.pilopa.TouchDiagnosisResult
import states.ResumableState
import statemachine.StateMachine

class ParkingDisconnectState(
    private val errorState: StopReason = StopReason.NO_REASON,
    private val source: TouchDiagnosisResult? = null,
) : ResumableState() {

    override val valueHolder: StateMachine = ParkingStateMachine(this)

    override val specProvider: (Event) -> Any?
        get() = CarStatusRepository.parkingDisconnectSpec

    override fun notifyValues() {
        // A stop reason other than NO_REASON means a previous function stop decides how the disconnect is reported
        when (if (errorState == StopReason.NO_REASON) ScreenKind.SIMPLIFIED else ScreenKind.DETAILED) {
            ScreenKind.SIMPLIFIED -> {
                viewModelScope?.onDisconnect(DisconnectType.DISCONNECT)
            }
            ScreenKind.DETAILED -> {
                viewModelScope?.onDisconnect(DisconnectType.DISCONNECT_WITH_PREVIOUS_FUNCTION_STOP)
            }
            // The mapping above never yields PRO_NOTICE, so this branch only keeps the when
            // covering that value.
            ScreenKind.PRO_NOTICE -> {}
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ParkingDisconnectState) return false

        return other.errorState == errorState && other.source == source
    }

    override fun hashCode(): Int {
        return (super.hashCode() * 31 + errorState.hashCode()) * 31 + (source?.hashCode() ?: 0)
    }

    /**
     * Only errorState is printed, so two unequal states with different sources can print the same
     * text.
     */
    override fun toString(): String {
        return "${ParkingDisconnectState::class.simpleName}(" +
                "errorState: $errorState" +
                ")"
    }
}
