/*
 * Models the idle state, which holds a mutable set of state values and sends them to converter
 * each time the state is entered. Equality and hashing depend only on those values.
 */
package app.modules3

import statemachine.StateMachine
import parking.ppe.PpeStateValues
import app.sensors.BaseState

class IdleState(initialStateValues: PpeStateValues): BaseState() {
    var values: PpeStateValues = initialStateValues

    private val handler = StateConfigProvider(this)
    override val stateMachine: StateMachine get() = handler

    override val onStep = NoOpAction.ONE

    override fun onEntry() {
        converter?.updateValues(values)
    }

    override fun equals(other: Any?) = other is IdleState && other.values == values

    /**
     * The hash combines super.hashCode() with values using 31, so reassigning values changes it.
     */
    override fun hashCode() = 31 * super.hashCode() + values.hashCode()

    override fun toString(): String = "${this::class.simpleName}(values: $values)"
}
