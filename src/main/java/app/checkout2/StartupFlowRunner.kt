/*
 * Reruns the actions each time the visibility flow emits true. collectLatest cancels any batch
 * still running when a new value arrives.
 */
package app.checkout2

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CheckoutViewModel.startupFlowRunner(actions: Array<suspend () -> Unit>) {
    this.visibilityProvider.handle(Unit)
        .collectLatest { isVisible ->
            loadingVisibilityCollector(
                isVisible,
                actions = actions
            )
        }
}
