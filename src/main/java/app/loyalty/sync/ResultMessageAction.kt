/*
 * Searches the owner's flow for an element matching ResultPredicate and sends a fixed text message
 * when one is found.
 */
package app.loyalty.sync

import app.action3.FlowHelper
import app.collect.FlowUtils
import app.messages.TextMessage
import kotlinx.coroutines.CoroutineScope

class ResultMessageAction(
    private val owner: TestDriveViewModel,
) {
    suspend operator fun CoroutineScope.invoke() {
        val result = FlowUtils.firstOrNull(FlowHelper.asFlow(owner.flowSource), ResultPredicate())
        // A null result means no match, so nothing is sent.
        if (result != null) {
            owner.messageSender.send(TextMessage(2131821057))
        }
    }
}
