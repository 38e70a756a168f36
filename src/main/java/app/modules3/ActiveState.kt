/*
 * Models the active state, which holds a mutable set of state values and sends them to converter
 * each time the state is entered. Equality depends only on those values, so two instances holding
 * equal values compare equal.
 */
package app.modules3

import statemachine.StateMachine
import parking.ppe.PpeStateValues
import app.sensors.BaseState

class ActiveState(initialStateValues: PpeStateValues): BaseState() {
    var values: PpeStateValues = initialStateValues

    private val handler = StateConfigProvider(this)
    override val stateMachine: StateMachine get() = handler

    override val onStep = NoOpAction.TWO

    override fun onEntry() {
        converter?.updateValues(values)
    }

    override fun equals(other: Any?) = other is ActiveState && other.values == values

    /**
     * The hash folds the current values into super.hashCode() with the multiplier 31, so it
     * changes whenever values is reassigned.
     */
    override fun hashCode() = 31 * super.hashCode() + values.hashCode()

    override fun toString(): String = "${this::class.simpleName}(values: $values)"
}
