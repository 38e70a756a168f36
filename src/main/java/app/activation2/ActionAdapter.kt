/*
 * Adapts a no-argument action into a one-argument callback whose value must have an expected type.
 * The constructor's kind picks that type: kinds 0, 9, 10, 11, 12 and 20 expect a Boolean, and kind
 * 7 expects a SubscribeFlowResult. Every other kind expects a BaseState, including any number
 * outside 0 to 27. The value is cast and then discarded, and only the stored action runs.
 */
package app.activation2

import app.state5.BaseState
import app.subscribe.SubscribeFlowResult

// Every kind only checks the type of the argument, then runs the action.
class ActionAdapter(
    private val kind: Int,
    private val action: () -> Unit,
) : (Any?) -> Unit {
    /**
     * A failed cast throws before action() is reached, so a value of the wrong type never triggers
     * the action. For example, an adapter with kind 7 that is given a BaseState throws a
     * ClassCastException. The casts target non-null types, so a null value also throws for every
     * kind.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as Boolean
                action()
            }

            1 -> {
                value as BaseState
                action()
            }

            2 -> {
                value as BaseState
                action()
            }

            3 -> {
                value as BaseState
                action()
            }

            4 -> {
                value as BaseState
                action()
            }

            5 -> {
                value as BaseState
                action()
            }

            6 -> {
                value as BaseState
                action()
            }

            7 -> {
                value as SubscribeFlowResult
                action()
            }

            8 -> {
                value as BaseState
                action()
            }

            9 -> {
                value as Boolean
                action()
            }

            10 -> {
                value as Boolean
                action()
            }

            11 -> {
                value as Boolean
                action()
            }

            12 -> {
                value as Boolean
                action()
            }

            13 -> {
                value as BaseState
                action()
            }

            14 -> {
                value as BaseState
                action()
            }

            15 -> {
                value as BaseState
                action()
            }

            16 -> {
                value as BaseState
                action()
            }

            17 -> {
                value as BaseState
                action()
            }

            18 -> {
                value as BaseState
                action()
            }

            19 -> {
                value as BaseState
                action()
            }

            20 -> {
                value as Boolean
                action()
            }

            21 -> {
                value as BaseState
                action()
            }

            22 -> {
                value as BaseState
                action()
            }

            23 -> {
                value as BaseState
                action()
            }

            24 -> {
                value as BaseState
                action()
            }

            25 -> {
                value as BaseState
                action()
            }

            26 -> {
                value as BaseState
                action()
            }

            27 -> {
                value as BaseState
                action()
            }

            else -> {
                // Reached for kinds below 0 or above 27, which are handled exactly like the
                // BaseState kinds. For example, kind 40 given a BaseState runs the action.
                value as BaseState
                action()
            }
        }
    }
}
