/*
 * Scenario state for a single DriveState that replaces the inherited ActionDispatcher spec with
 * MultiCaseLambda(this, currentScenario, values, 10), capturing the values given at construction.
 */
package app.vehicle.events2

import statemachine2.Event
import app.ui2.MultiCaseLambda
import drive.DriveState
import vehicle.messages.ScreenStateData2

class ScenarioState(
    currentScenario: DriveState,
    values: ScreenStateData2,
) : ScenarioBaseState(currentScenario, values) {

    override val specProvider: (Event) -> Any? = MultiCaseLambda(this, currentScenario, values, 10)
}
