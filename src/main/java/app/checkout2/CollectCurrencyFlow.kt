/*
 * Passes each currencyFormatter flow value to buildAndLoadMap, suspending while collecting.
 */
package app.checkout2

import app.action3.FlowHelper

private suspend fun CheckoutViewModel.collectCurrencyFlow() = FlowHelper.toFlow(currencyFormatter).collect { buildAndLoadMap(it) }
