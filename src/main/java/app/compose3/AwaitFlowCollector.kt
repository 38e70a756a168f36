/*
 * Extension on a flow collector that suspends until controller.awaitCollectors() returns.
 */
package app.compose3

import app.state.Controller
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<T>.awaitFlowCollector(controller: Controller) {
    controller.awaitCollectors()
}
