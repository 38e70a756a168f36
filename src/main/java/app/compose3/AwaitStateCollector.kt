/*
 * Extension on a coroutine scope that suspends until controller.awaitCollectors() returns.
 */
package app.compose3

import app.state.Controller
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.awaitStateCollector(controller: Controller) {
    controller.awaitCollectors()
}
