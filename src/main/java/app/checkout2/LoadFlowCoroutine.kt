/*
 * Collects deliveryOptions.observe() only for its side effects, discarding every value.
 */
package app.checkout2

import kotlinx.coroutines.flow.collect

private suspend fun CheckoutViewModel.loadFlowCoroutine() {
    deliveryOptions.observe().collect()
}
