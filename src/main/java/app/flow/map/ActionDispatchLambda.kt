/*
 * Unpacks a triple of result state, success request and error request and runs a StateUpdateLambda
 * for them inside a fresh coroutine scope.
 */
package app.flow.map

import app.flow3.ResultState
import app.emitter.OperationRequest
import kotlinx.coroutines.coroutineScope

class ActionDispatchLambda(private val viewModel: ControlViewModel) : suspend (Triple<ResultState, OperationRequest?, OperationRequest?>) -> Unit {
    override suspend fun invoke(it: Triple<ResultState, OperationRequest?, OperationRequest?>): Unit {
        coroutineScope {
            // coroutineScope waits for jobs launched on this scope, such as the connect step,
            // before invoke returns.
            StateUpdateLambda(viewModel, it.first, it.second, it.third).invoke(this)
        }
    }
}
