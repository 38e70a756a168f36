package app.mqtt

import app.config.AsyncMessageTopic

/**
 * A request to unsubscribe from an MQTT topic.
 */
data class UnsubscribeRequest(

    /**
     * Topic to unsubscribe from.
     */
    val topic: String
): SubscriptionRequest() {

    /**
     * Renders the topic through AsyncMessageTopic, in the same form as SubscribeRequest.
     */
    override fun toString(): String {
        return "Unsubscribe(topic=${AsyncMessageTopic(topic)})"
    }
}
