/*
 * Screen state result with the REPORT state type that carries finished-parking values.
 * notifyCallback hands them to the callback if one is set, and equality and toString depend only
 * on those values.
 */
package app.di.modules5

import scenario.ScreenStateResult

internal class ParkingValuesState(val values: ParkingFinishedStateValues) : ScreenStateResult() {
    override val listener = ScenarioStateMachine(this)

    override val stateType = StateListener.REPORT

    override fun notifyCallback() {
        (callback)?.onValuesChanged(values = values)
    }

    override fun equals(other: Any?): Boolean {
        return other is ParkingValuesState && other.values == values
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    override fun toString(): String {
        return "${ParkingValuesState::class.simpleName}(" + values + ")"
    }

}
