/*
 * Scenario state whose step callback is a MultiCaseLambda, built once at construction from this
 * state, both scenarios and 20. Its initial values sit in a mutable field that
 * setInitStaticProperties replaces.
 */
package app.modules3

import app.parking.DriveState
import app.ui2.MultiCaseLambda
import parking.ppe.PpeStateValues

class ScenarioValueState(initialScenario: DriveState, targetScenario: DriveState, var values: PpeStateValues) : BaseScenarioState(initialScenario, targetScenario) {
    val transition = MultiCaseLambda(this, initialScenario, targetScenario, 20)

    override val onStep get() = transition

    override val initialStateValues: PpeStateValues get() = values

    override fun setInitStaticProperties(values: PpeStateValues) {
        this.values = values
    }
}
