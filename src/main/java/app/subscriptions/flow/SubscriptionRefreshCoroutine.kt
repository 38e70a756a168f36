/*
 * Turns a Producer into a flow through FlowHelper, suspends until that flow completes, and returns
 * its last emitted LoadResult cast to T.
 */
package app.subscriptions.flow

import app.action3.FlowHelper
import app.action3.Producer
import app.flow3.LoadResult
import kotlinx.coroutines.flow.last

class SubscriptionRefreshCoroutine<T : LoadResult<*>>(
    private val subscriptionSource: Producer<T>
) {

    suspend operator fun invoke(): T {
        val flow = FlowHelper.asFlow(subscriptionSource)
        return flow.last() as T
    }
}
