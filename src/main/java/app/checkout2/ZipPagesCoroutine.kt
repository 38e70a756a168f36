/*
 * Once both pages and paymentStates have emitted, passes the latest pair to updatePages on every
 * emission.
 */
package app.checkout2

import app.action3.FlowHelper
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

private suspend fun CheckoutViewModel.zipPagesCoroutine() {
    combine(FlowHelper.toFlow(pages), FlowHelper.toFlow(paymentStates)) { page, payment ->
        updatePages(page, payment)
    }.collect()
}
