package app.mqtt

import app.config.AsyncMessageTopic
import app.flow3.Result as Outcome
import app.config.AsyncMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs when a collector of [topic]'s messages has subscribed: queues it as a subscriber of the
 * manager, which connects and subscribes the topic at the broker when it is the first.
 * [subscriberId] tells this collector apart from the others of the same topic.
 */
class SubscriptionBlock(
    private val manager: MqttConnectionManager,
    val subscriberId: String,
    private val topic: AsyncMessageTopic,
) : suspend (FlowCollector<Outcome<AsyncMessage>?>) -> Unit {
    // Built with a trailing completion argument, which is not needed here.
    constructor(manager: MqttConnectionManager, subscriberId: String, topic: AsyncMessageTopic, completion: Continuation<*>?) :
        this(manager, subscriberId, topic)

    override suspend fun invoke(collector: FlowCollector<Outcome<AsyncMessage>?>) {
        // Queued as the manager's subscription jobs are: its pump adds the subscribers one by one, so concurrent
        // collectors do not each connect a client of the same id (a failed one is logged there).
        SubscribeJob(manager, subscriberId, topic.value).run()
    }
}
