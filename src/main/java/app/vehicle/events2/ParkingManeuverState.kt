/*
 * Resumable state for one parking maneuver, identified by a ManeuverState scenario and carrying
 * finished-state flags that start all null. notifyValues sends the current values to
 * viewModelScope when a scope is set; equality compares scenario and values, the spec comes from
 * FlowTransform(this, 19) and the value holder is a new StateConfigProvider.
 */
package app.vehicle.events2

import statemachine2.Event
import app.di.modules5.FlowTransform
import app.parking.message.ManeuverState
import states.ResumableState
import statemachine.StateMachine
import app.modules3.StateConfigProvider

class ParkingManeuverState @JvmOverloads constructor(
    val scenario: ManeuverState,
    var values: ParkingFinishedStateValues = ParkingFinishedStateValues(null, null, null, null),
) : ResumableState() {

    override val specProvider: (Event) -> Any? = FlowTransform(this, 19)

    override val valueHolder: StateMachine = StateConfigProvider()

    override fun notifyValues() {
        viewModelScope?.onValues(values)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ParkingManeuverState) return false
        return other.scenario == this.scenario && other.values == values
    }

    override fun hashCode(): Int =
        (super.hashCode() * 31 + scenario.hashCode()) * 31 + values.hashCode()

    override fun toString(): String {
        return "${ParkingManeuverState::class.simpleName}(" +
                "activeParkingManeuver: ${scenario.name}, " +
                "values: $values" +
                ")"
    }
}
