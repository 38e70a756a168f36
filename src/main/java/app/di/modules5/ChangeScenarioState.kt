/*
 * Scenario state for moving between two scenarios; the constructor takes target before current,
 * but ScenarioState receives current first, then target.
 */
package app.di.modules5

import app.ui2.MultiCaseLambda
import meb.data.MEBStateValues
import parking.DriveState
import statemachine2.Event

open class ChangeScenarioState constructor(
    target: DriveState,
    current: DriveState,
    override var values: MEBStateValues
) : ScenarioState(InitialState.supportedScenarios, current, target) {

    override val stateProvider: (Event) -> Any? = MultiCaseLambda(this, target, current, 6)
}
