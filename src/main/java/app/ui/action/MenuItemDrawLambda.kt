package app.ui.action

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that hands each value on to [downstream]; [kind] 13 is the plain relay that
 * FlowRelay uses.
 */
class MenuItemDrawLambda(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            13 -> downstream.emit(value)
            else -> throw IllegalArgumentException("MenuItemDrawLambda has no kind $kind")
        }
    }
}
