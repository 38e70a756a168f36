/*
 * Scenario state that stays on one scenario, with current equal to target, and answers events
 * through FlowTransform with 0.
 */
package app.di.modules5

import meb.data.MEBStateValues
import parking.DriveState
import statemachine2.Event

class ScenarioValuesState(current: DriveState, override var values: MEBStateValues) :
    ScenarioState(InitialState.supportedScenarios, current, current) {
    override val stateProvider: (Event) -> Any? = FlowTransform(this, 0)
}
