/*
 * Models a scenario state whose current and target scenarios are the same, storing its state
 * values in a private mutable field. updateFromInput replaces that field through
 * setInitStaticProperties.
 */
package app.modules3

import parking.ppe.PpeStateValues
import app.parking.DriveState

open class ScenarioState(
    currentScenario: DriveState,
    values: PpeStateValues
): BaseScenarioState(currentScenario, currentScenario) {

    private var values: PpeStateValues = values
    private val handler = this::handleTransition

    override val onStep: (statemachine2.Event) -> Any? get() = handler

    /**
     * Reads the live field, so after setInitStaticProperties this getter already returns the new
     * values.
     */
    override val initialStateValues: PpeStateValues get() = values

    override fun setInitStaticProperties(values: PpeStateValues) {
        this.values = values
    }
}
