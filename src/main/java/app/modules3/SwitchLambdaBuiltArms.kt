package app.modules3

import app.sensors.StateMachineListener
import app.ui10.mapInput
import statemachine2.DataEventTwo
import statemachine2.Event

/**
 * The kinds of [SwitchLambda] that its callers build, copied from the original file (app/modules3/SwitchLambda.kt,
 * left out of the build: its other kinds build rows, sheets and pairing steps over classes that exist nowhere):
 * 0, the state-independent step of the PPE sub machine that StateConfigProvider builds over a [StateViewModel]
 * (variant 6). Kind 15 (the answer of the main screen's warning dialog, which app.checkout2's EventCollector builds for
 * CheckoutViewModel; neither joins the build) and any other kind throw [IllegalStateException].
 */
class SwitchLambda(
    val kind: Int,
    val target: Any?,
    val callback: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Only DataEventTwo events change state; any other Event is ignored and the branch
            // returns null rather than Unit.
            0 -> {
                val event = p1 as Event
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

            else -> throw IllegalStateException("SwitchLambda has no arm for kind $kind")
        }
}
