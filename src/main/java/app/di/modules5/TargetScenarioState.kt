/*
 * ChangeScenarioState whose constructor takes current before target; events go to a
 * CompositeLambda built from itself, both scenarios, the values and 2.
 */
package app.di.modules5

import app.billing.compose.CompositeLambda
import meb.data.MEBStateValues
import parking.DriveState
import statemachine2.Event

class TargetScenarioState(
    current: DriveState,
    target: DriveState,
    values: MEBStateValues
) : ChangeScenarioState(target, current, values) {

    override val stateProvider: (Event) -> Any? = CompositeLambda(this, target, values, current, 2)

}
