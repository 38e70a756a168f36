/*
 * Records each search event as the session's current state, then stamps the navigator on success
 * and clears it otherwise.
 */
package app.dealer

import app.flow3.SuccessResult
import app.flow3.UiEvent

class DealerAction(private val invoker: SearchInvoker) : suspend (UiEvent<*>) -> Unit {
    override suspend fun invoke(dealer: UiEvent<*>) {
        invoker.callback.apply {
            state.value = dealer
            when (dealer is SuccessResult<*>) {
                true -> navigator.stamp()
                false -> navigator.clear()
            }
        }
    }
}
