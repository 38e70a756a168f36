/*
 * Scenario state moving from a current to a target DriveState, storing its own screen values, with
 * its spec built as MultiCaseLambda(this, currentScenario, targetScenario, 12).
 */
package app.vehicle.events2

import statemachine2.Event
import app.ui2.MultiCaseLambda
import drive.DriveState
import vehicle.messages.ScreenStateData2

class ScenarioTransitionState(
    currentScenario: DriveState,
    targetScenario: DriveState,
    values: ScreenStateData2,
) : ScenarioStateBase(currentScenario, targetScenario) {
    /**
     * Reached through getValues and setValues, which applyInput uses.
     */
    private var values: ScreenStateData2 = values

    override val specProvider: (Event) -> Any? =
        MultiCaseLambda(this, currentScenario, targetScenario, 12)

    override fun getValues(): ScreenStateData2 = values

    override fun setValues(values: ScreenStateData2) {
        this.values = values
    }
}
