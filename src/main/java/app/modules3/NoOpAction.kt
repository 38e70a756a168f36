/*
 * Event callback that returns null for every event, whatever index it holds. The companion keeps
 * shared instances for indices zero through six so that view models can reuse them.
 */
package app.modules3

import statemachine2.Event

class NoOpAction(private val index: Int) : (Event) -> Any? {
    override fun invoke(event: Event): Any? {
        return when (index) {
            0 -> null
            1 -> null
            2 -> null
            3 -> null
            4 -> null
            5 -> null
            else -> null
        }
    }

    companion object {
        val ZERO = NoOpAction(0)
        val ONE = NoOpAction(1)
        val TWO = NoOpAction(2)
        val THREE = NoOpAction(3)
        val FOUR = NoOpAction(4)
        val FIVE = NoOpAction(5)
        val SIX = NoOpAction(6)
    }
}
