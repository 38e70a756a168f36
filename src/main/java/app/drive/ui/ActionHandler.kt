package app.drive.ui

import app.modules3.BaseDeviceController
import app.modules3.ReverseFunctionState
import app.modules3.fromInput
import app.modules3.isKeyLost
import app.modules3.trajectoryPhaseOf
import app.parking.trajectory.StoppingReasonStatus
import parking.ProcessAction
import parking.ppe.PpeStateValues
import statemachine2.DataEventTwo
import statemachine2.Event

/**
 * One function object for several callbacks (an R8-merged class); [kind] selects the body and [captured] holds what
 * it works on. Written with the kind the PPE park-assist states build: 6, the step every PPE function state runs
 * first (BaseDeviceController's variant 0), as FlowTransform kind 10 is for the MLB drive states and LambdaDispatch
 * kind 16 for the MEB ones. The other kinds its callers build (0 charging session, 2 climate, 14, 16-22 further PPE
 * machines, 27 address form) are not written yet: they throw [IllegalArgumentException].
 */
class ActionHandler(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        6 -> {
            val event = arg as Event
            val state = captured as BaseDeviceController
            var next: Any? = null
            if (event is DataEventTwo) {
                val phase = trajectoryPhaseOf(event)
                state.applyState(phase)
                val newValues = PpeStateValues.fromInput(event)
                // Side effects run only when the car's values change, so a repeated report stops nothing again.
                if (state.currentSession() != newValues) {
                    state.attachSession(newValues)
                    if (newValues.stoppingReasonStatus != StoppingReasonStatus.NO_REASON) {
                        state.converter?.proceed(ProcessAction.STOP_DRIVE_AND_DRIVE_ACTIVATION)
                    }
                    // A key out of reach leads to the key-lost state (ReverseFunctionState), which reports the
                    // values when entered; otherwise the new values are reported here.
                    if (isKeyLost(newValues)) {
                        if (state !is ReverseFunctionState) next = ReverseFunctionState(newValues, phase)
                    } else {
                        state.converter?.updateValues(newValues)
                    }
                }
            }
            next
        }

        else -> throw IllegalArgumentException("ActionHandler kind $kind is not written yet")
    }
}
