/*
 * Resumable state for active parking that keeps replaceable screen values, pushes them to
 * viewModelScope when notifyValues runs and a scope is set, and reads its spec from
 * CarStatusRepository on every access.
 */
package app.vehicle.events2

import statemachine2.Event
import states.ResumableState
import statemachine.StateMachine
import vehicle.messages.ScreenStateData2

class ActiveParkingState(
    initialStateValues: ScreenStateData2,
) : ResumableState() {
    var values: ScreenStateData2 = initialStateValues

    override val valueHolder: StateMachine = ParkingStateMachine(this)

    override val specProvider: (Event) -> Any?
        get() = CarStatusRepository.activeParkingSpec

    override fun notifyValues() {
        viewModelScope?.onValues(values)
    }

    override fun equals(other: Any?): Boolean {
        // Equality looks only at values, so two instances built from equal screen data compare
        // equal.
        return other is ActiveParkingState && other.values == values
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + values.hashCode()
    }

    override fun toString(): String {
        return "${ActiveParkingState::class.simpleName}(" +
                "values: $values" +
                ")"
    }
}
