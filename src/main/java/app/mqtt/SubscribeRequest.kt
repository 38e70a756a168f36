package app.mqtt

import app.config.AsyncMessageTopic

/**
 * A request to subscribe to an MQTT topic.
 */
data class SubscribeRequest(

    /**
     * The subscription ID of the job.
     */
    val subscriptionId: String,

    /**
     * Topic to subscribe to.
     */
    val topic: String
): SubscriptionRequest() {

    /**
     * Overrides the generated data-class toString so the topic is rendered through
     * AsyncMessageTopic.
     */
    override fun toString(): String {
        return "Subscribe(id=$subscriptionId, topic=${AsyncMessageTopic(topic)})"
    }
}
