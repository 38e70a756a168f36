package messaging

import app.config.AsyncMessage
import app.config.AsyncMessageTopic
import app.flow3.Result as Outcome
import app.mqtt.MqttConnectionManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs when a collector of [topic]'s messages stops (cancelled, failed or done): queues its release
 * as a subscriber of the manager, which unsubscribes the topic at the broker when it was the last.
 * [subscriberId] is the id its subscription was counted under.
 */
class TopicUnsubscribe(
    private val manager: MqttConnectionManager,
    private val topic: AsyncMessageTopic,
    val subscriberId: String,
) : suspend (FlowCollector<Outcome<AsyncMessage>?>, Throwable?) -> Unit {
    // Built with a trailing completion argument, which is not needed here.
    constructor(manager: MqttConnectionManager, topic: AsyncMessageTopic, subscriberId: String, completion: Continuation<*>?) :
        this(manager, topic, subscriberId)

    override suspend fun invoke(collector: FlowCollector<Outcome<AsyncMessage>?>, cause: Throwable?) {
        manager.statusHolder.enqueue(app.mqtt.UnsubscribeRequest(topic.value))
    }
}
