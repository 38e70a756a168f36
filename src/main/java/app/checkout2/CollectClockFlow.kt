/*
 * Reruns collectCartAndPrices for each value from the clock flow, suspending while collecting.
 */
package app.checkout2

import app.action3.FlowHelper

private suspend fun CheckoutViewModel.collectClockFlow() = FlowHelper.toFlow(clock).collect { collectCartAndPrices() }
