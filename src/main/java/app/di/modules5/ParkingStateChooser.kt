/*
 * Chooses the follow-up state after parking finishes, using the stored values. setValues must run
 * before getValues or before chooseState gets past its gate, or else reading the lateinit values
 * throws.
 */
package app.di.modules5

import app.drive.LambdaDispatch
import scenario.ScenarioStateBase

internal class ParkingStateChooser : ScenarioStateBase(), ValuesProvider {
    private lateinit var values: ParkingFinishedStateValues
    /**
     * These gate flags belong to the chooser and are set from outside; they are separate from the
     * same-named fields in values.
     */
    var hasOpenWindows = false
    var isEngineTurnedOff = false

    override var stateType: LambdaDispatch? = null

    override fun setValues(values: ParkingFinishedStateValues) {
        this.values = values
    }

    // A follow-up state is only chosen once both flags are set.
    fun chooseState(): ScenarioStateBase? {
        if (!hasOpenWindows || !isEngineTurnedOff) return null
        // values.hasOpenWindows is nullable, so both null and false lead to ParkingDefaultState.
        return if (values.hasOpenWindows == true) ParkingAlternativeState(values)
        else ParkingDefaultState(values)
    }

    override fun getValues(): ParkingFinishedStateValues {
        return values
    }
}
