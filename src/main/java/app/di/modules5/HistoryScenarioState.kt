/*
 * BaseValuesState whose event handling is replaced by a MultiCaseLambda built from itself, the
 * scenario, the values and 5.
 */
package app.di.modules5

import app.ui2.MultiCaseLambda
import meb.data.MEBStateValues
import parking.DriveState
import statemachine2.Event

class HistoryScenarioState(
    scenario: DriveState,
    values: MEBStateValues
) : BaseValuesState(scenario, values) {

    override val stateProvider: (Event) -> Any? = MultiCaseLambda(this, scenario, values, 5)
}
