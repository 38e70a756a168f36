/*
 * Calls navigate with each checkoutNavigator flow value, in emission order.
 */
package app.checkout2

import app.action3.FlowHelper

internal suspend fun CheckoutViewModel.collectPagesFlow() {
    FlowHelper.toFlow(checkoutNavigator).collect {
        navigate(it)
    }
}
