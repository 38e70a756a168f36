/*
 * Scenario state holding replaceable finished-parking values. ParkingStateChooser returns it when
 * hasOpenWindows in the values is false or null, and its state type is a LambdaDispatch bound to
 * this instance.
 */
package app.di.modules5

import app.drive.LambdaDispatch
import scenario.ScenarioStateBase

internal class ParkingDefaultState(private var values: ParkingFinishedStateValues) :
    ScenarioStateBase(), ValuesProvider {
    override val stateType = LambdaDispatch(this, 27)

    override fun setValues(values: ParkingFinishedStateValues) {
        this.values = values
    }

    override fun getValues(): ParkingFinishedStateValues {
        return values
    }
}
