package app.config12

import app.charging5.FlowDispatcher
import app.model.Commission
import app.values.ValueRef
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that collects the state flow held by [host]'s value reference
 * and forwards every emission through a [FlowDispatcher].
 */
class FlowCollectLambda(
    private val host: NotificationChannels,
    private val source: Commission,
) {

    /**
     * Suspends for as long as the collection runs, which for a state flow does not finish by
     * itself.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The cast fails unless host.channelSpec is a ValueRef.
        val stream = (host.channelSpec as ValueRef).stateFlow
        val dispatcher = FlowDispatcher(21, host, source)
        stream.flow.collect(dispatcher)
    }
}
