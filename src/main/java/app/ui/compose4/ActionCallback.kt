/*
 * Turns a no-argument action into a one-argument callback that casts its argument to the type tied
 * to the code before running the action.
 */
package app.ui.compose4

import app.activity.BackCallback
import app.state5.BaseState
import app.subscribe.SubscribeFlowResult

class ActionCallback(private val type: Int, private val action: () -> Unit) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when(type) {
            // The cast only checks the argument and never passes it on; a null or mismatched value
            // throws before action runs.
            0, 1, 3, 4, 5, 6, 7, 8, in 11..26 -> {
                @Suppress("UNCHECKED_CAST") p as BaseState
                action()
            }
            2 -> {
                @Suppress("UNCHECKED_CAST") p as BackCallback
                action()
            }
            9, 10 -> {
                @Suppress("UNCHECKED_CAST") p as String
                action()
            }
            27 -> {
                @Suppress("UNCHECKED_CAST") p as Boolean
                action()
            }
            else -> {
                // Every code not listed, including negative ones and those above 27, expects a
                // SubscribeFlowResult.
                @Suppress("UNCHECKED_CAST") p as SubscribeFlowResult
                action()
            }
        }
    }
}
