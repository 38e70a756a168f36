/*
 * Calls fetch on each stringsProvider emission, but only while isLoaded holds.
 */
package app.checkout2

import app.action3.FlowHelper

private suspend fun CheckoutViewModel.collectStringsFlow() = FlowHelper.toFlow(stringsProvider).collect {
    if (isLoaded) {
        fetch()
    }
}
