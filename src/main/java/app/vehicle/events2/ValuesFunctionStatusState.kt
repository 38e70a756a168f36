package app.vehicle.events2

import statemachine2.Event
import app.di.modules5.FlowTransform
import app.parking.message.MlbState
import vehicle.messages.ScreenStateData2

/**
 * Values start non-null here but the property type still allows null.
 */
class ValuesFunctionStatusState(
    values: ScreenStateData2,
    override var currentFunctionStatus: MlbState,
) : EventData(0) {

    override var values: ScreenStateData2? = values

    /**
     * Differs from the sibling status states only in the FlowTransform tag, 12.
     */
    override val specProvider: (Event) -> Any? = FlowTransform(this, 12)
}
