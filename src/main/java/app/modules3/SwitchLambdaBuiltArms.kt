package app.modules3

import app.analytics3.ActionKind
import app.checkout2.CheckoutViewModel
import app.checkout2.ScreenState
import app.sensors.StateMachineListener
import app.ui10.mapInput
import statemachine2.DataEventTwo
import statemachine2.Event
import warning.WarningDataWithCallback

/**
 * The kinds of [SwitchLambda] that its callers build, copied from the original file (app/modules3/SwitchLambda.kt,
 * left out of the build: its other kinds build rows, sheets and pairing steps over classes that exist nowhere):
 * 0, the state-independent step of the PPE sub machine that StateConfigProvider builds over a [StateViewModel]
 * (variant 6), and 15, the answer of the checkout's warning dialog (EventCollector). Any other kind throws
 * [IllegalStateException].
 */
class SwitchLambda(
    val kind: Int,
    val target: Any?,
    val callback: Any?,
) : (Any?) -> Any? {

    override fun invoke(a1: Any?): Any? =
        when (kind) {
            // Only DataEventTwo events change state; any other Event is ignored and the branch
            // returns null rather than Unit.
            0 -> {
                val event = a1 as Event
                if (event is DataEventTwo) {
                    val mapped = mapInput(event)
                    val current = (target as StateViewModel).stateValues
                    // Skipping equal values avoids pushing a redundant update to the sink; target
                    // and sink stay in step because both are written together.
                    if (current != mapped) {
                        target.stateValues = mapped
                        // The sub machine's sink: the state callback that it was started with.
                        ((callback as StateConfigProvider).stateCallback as? StateMachineListener)?.updateValues(mapped)
                    }
                }
                null
            }

            // The warning is cleared from state before the callback runs, so a callback that shows
            // a new warning is not overwritten.
            15 -> {
                val action = a1 as ActionKind
                val checkout = target as CheckoutViewModel
                checkout.setState((checkout.state as ScreenState).copy(warningDataState = null))
                val warning = callback as WarningDataWithCallback
                // The dialog's answers are ActionKind's Positive, Negative and Dismiss; any other kind answers nothing.
                when (action) {
                    ActionKind.Positive -> warning.callback(ActionKind.Positive)
                    ActionKind.Negative -> warning.callback(ActionKind.Negative)
                    ActionKind.Dismiss -> warning.callback(ActionKind.Dismiss)
                    else -> {}
                }
                Unit
            }

            else -> throw IllegalStateException("SwitchLambda has no arm for kind $kind")
        }
}
