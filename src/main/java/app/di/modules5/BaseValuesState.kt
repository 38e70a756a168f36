/*
 * Scenario state whose current and target scenario are the same, answering events through a
 * LambdaDispatcher built with 26, itself and that scenario.
 */
package app.di.modules5

import app.compose.LambdaDispatcher
import meb.data.MEBStateValues
import parking.DriveState
import statemachine2.Event

open class BaseValuesState(scenario: DriveState, override var values: MEBStateValues) :
    ScenarioState(InitialState.supportedScenarios, scenario, scenario) {

    override val stateProvider: (Event) -> Any? = LambdaDispatcher(26, this, scenario)
}
