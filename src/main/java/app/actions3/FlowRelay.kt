/*
 * Collects the wrapped flow into a MenuItemDrawLambda built around the caller's collector.
 */
package app.actions3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.ui.action.MenuItemDrawLambda

class FlowRelay(private val flow: Flow<Any?>) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        flow.collect(MenuItemDrawLambda(collector, 13))
    }
}
