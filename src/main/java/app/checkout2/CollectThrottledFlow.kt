/*
 * Feeds every throttledState value into applyThrottledState, suspending while collecting.
 */
package app.checkout2

private suspend fun CheckoutViewModel.collectThrottledFlow() = throttledState.collect { applyThrottledState(it) }
