/*
 * Passes each UiEvent to the store of the provider's source, which must be a StoreClearer.
 */
package app.flow10

import app.charging8.StoreClearer
import app.flow3.UiEvent

class HandleRequestContinuation(
    private val provider: DataFlowProvider
) {

    suspend operator fun invoke(value: UiEvent<*>) {
        (provider.source as StoreClearer).store.handle(value)
    }
}
