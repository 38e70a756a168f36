package app.ui.action

import kotlinx.coroutines.flow.FlowCollector

/**
 * Relays every value it collects to [target] unchanged. [kind] names the relay among the app's
 * relays; the flow relays pass 13, the plain relay.
 */
class MenuItemDrawLambda(private val target: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.emit(value)
    }
}
