/*
 * Scenario state holding replaceable finished-parking values. ParkingStateChooser returns it when
 * the values report open windows, and its state type is a LambdaDispatch bound to this instance.
 */
package app.di.modules5

import app.drive.LambdaDispatch
import scenario.ScenarioStateBase

internal class ParkingAlternativeState(private var values: ParkingFinishedStateValues) :
    ScenarioStateBase(), ValuesProvider {
    override val stateType = LambdaDispatch(this, 28)

    override fun setValues(values: ParkingFinishedStateValues) {
        this.values = values
    }

    override fun getValues(): ParkingFinishedStateValues {
        return values
    }
}
