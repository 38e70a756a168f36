/*
 * Models a scenario state whose current and target scenarios may differ, keeping its values in a
 * mutable field. setInitStaticProperties updates that field, and initialStateValues reads it back.
 */
package app.modules3

import parking.ppe.PpeStateValues
import app.parking.DriveState

class TargetScenarioState(
    currentScenario: DriveState,
    targetScenario: DriveState,
    values: PpeStateValues,
): BaseScenarioState(currentScenario, targetScenario) {

    private var values: PpeStateValues = values
    private val scenarioHandler = this::onTargetScenario
    override val onStep get() = scenarioHandler

    /**
     * Because this getter reads the mutable field, updateFromInput in the base class has to
     * capture the old values before it overwrites them.
     */
    override val initialStateValues get() = values
    override fun setInitStaticProperties(values: PpeStateValues) {
        this.values = values
    }
}
