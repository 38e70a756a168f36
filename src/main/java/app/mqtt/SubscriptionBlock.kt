package app.mqtt

import app.config.AsyncMessageTopic
import app.flow3.Result as Outcome
import app.config.AsyncMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs when a collector of [topic]'s messages has subscribed: counts it as a subscriber of the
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
        // A broker that cannot be reached (the manager's IOException) reaches the topic's collector as a failed
        // observation, which the event readers take (AsyncEventCollector's error), instead of ending their flows.
        try {
            manager.addSubscriber(topic.value)
        } catch (e: java.io.IOException) {
            collector.emit(app.flow3.ErrorResult(e))
        }
    }
}
