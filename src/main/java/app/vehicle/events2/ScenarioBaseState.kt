/*
 * Open scenario state whose current and target scenario are one and the same DriveState, keeping
 * its screen values private behind final accessors.
 */
package app.vehicle.events2

import statemachine2.Event
import app.di.modules5.ActionDispatcher
import drive.DriveState
import vehicle.messages.ScreenStateData2

open class ScenarioBaseState(
    currentScenario: DriveState,
    private var values: ScreenStateData2,
) : ScenarioStateBase(currentScenario, currentScenario) {

    override val specProvider: (Event) -> Any? = ActionDispatcher(13, this, currentScenario)

    /**
     * Final, so subclasses such as ScenarioState cannot redirect where applyInput reads and writes
     * values.
     */
    final override fun getValues(): ScreenStateData2 = values

    final override fun setValues(values: ScreenStateData2) {
        this.values = values
    }
}
