/*
 * Keeps the storage and equality of ScenarioState but swaps the step handler for
 * onScenarioTransition.
 */
package app.modules3

import parking.ppe.PpeStateValues
import app.parking.DriveState

class ScenarioTransitionState(
    currentScenario: DriveState,
    values: PpeStateValues
): ScenarioState(currentScenario, values) {
    override val onStep = this::onScenarioTransition
}
