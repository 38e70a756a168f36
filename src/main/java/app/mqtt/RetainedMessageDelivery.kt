package app.mqtt

import app.config.AsyncMessage
import app.config.AsyncMessageTopic
import app.flow3.SuccessResult
import kotlinx.coroutines.delay

/**
 * MQTT retained message delivery job.
 */
class RetainedMessageDelivery(

    /**
     * The [MqttConnectionManager] instance.
     */
    private val client: MqttConnectionManager,

    /**
     * The topic to deliver the message to.
     */
    private val topic: String
) {

    /**
     * Deliver the retained message.
     */
    suspend fun deliver() {

        // Delay to give clients a grace period to register with a retained topic
        delay(3000)

        // Emit an empty message to the topic's subscribers
        client.subscriptionCounts[AsyncMessageTopic(topic)]?.flow?.tryEmit(SuccessResult(AsyncMessage(AsyncMessageTopic(topic), null)))
    }
}
