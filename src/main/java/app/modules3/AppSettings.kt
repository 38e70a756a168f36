/*
 * View model that builds its state machine from these fixed values and, on each state-change
 * notification, passes them to the listener if one is set. Its onStep returns null for every
 * event.
 */
package app.modules3

import parking.ppe.PpeStateValues
import statemachine2.Event

class AppSettings(val initialStateValues: PpeStateValues) : BaseViewModel() {
    override val stateMachine = StateConfigProvider(this)

    override val onStep: (Event) -> Any? = NoOpAction.ZERO

    override fun notifyStateChanged() {
        stateListener?.applyStateValues(initialStateValues)
    }

    /**
     * Equality compares only the stored values and ignores any base-class state.
     */
    override fun equals(other: Any?): Boolean =
        other is AppSettings && other.initialStateValues == initialStateValues

    override fun hashCode(): Int = super.hashCode() * 31 + initialStateValues.hashCode()

    override fun toString(): String = "${AppSettings::class.simpleName}(values: $initialStateValues)"
}
