package app.vehicle.events2

import statemachine2.Event
import app.di.modules5.FlowTransform
import app.parking.message.MlbState
import vehicle.messages.ScreenStateData2

/**
 * Function status state whose values may be null; both fields are mutable.
 */
class FunctionStatusState(
    override var values: ScreenStateData2?,
    override var currentFunctionStatus: MlbState,
) : EventData(0) {

    override val specProvider: (Event) -> Any? = FlowTransform(this, 11)

    override fun notifyValues() {
        // Null values are not reported (the listener takes values only), as EventData does.
        values?.let { viewModelScope?.onValues(it) }
    }
}
