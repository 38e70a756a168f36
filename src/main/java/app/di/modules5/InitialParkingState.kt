/*
 * Wraps MEB state values as a LOG-type screen state result, with a ScenarioStateMachine built
 * around this instance. notifyCallback passes the values to the callback, and equality depends on
 * the values alone.
 */
package app.di.modules5

import meb.data.MEBStateValues
import scenario.ScreenStateResult

internal class InitialParkingState(private var values: MEBStateValues) : ScreenStateResult() {
    override val listener = ScenarioStateMachine(this)
    override val stateType = StateListener.LOG

    /**
     * When callback is null, the values are not delivered and nothing else happens.
     */
    override fun notifyCallback() {
        (callback)?.onValuesChanged(values = values)
    }

    override fun equals(other: Any?): Boolean {
        return other is InitialParkingState && other.values == values
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    override fun toString(): String {
        return "${InitialParkingState::class.simpleName}(values: $values)"
    }
}
