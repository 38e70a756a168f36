package app.mqtt

import app.charging4.ConnectionMessageFactory
import app.config.AsyncMessage
import app.config.AsyncMessageTopic
import app.flow3.SuccessResult
import app.battery.MessageSupplier
import org.eclipse.paho.mqttv5.client.IMqttToken
import org.eclipse.paho.mqttv5.client.MqttCallback
import org.eclipse.paho.mqttv5.client.MqttDisconnectResponse
import org.eclipse.paho.mqttv5.common.MqttException
import org.eclipse.paho.mqttv5.common.MqttMessage
import org.eclipse.paho.mqttv5.common.packet.MqttProperties

/**
 * MQTT callback implementation for client events.
 */
class ClientCallback(

    /**
     * The [MqttConnectionManager] instance.
     */
    private val client: MqttConnectionManager
): MqttCallback {

    /**
     * Authentication packet received.
     *
     * @param reasonCode The authentication reason code.
     * @param properties The MQTT properties.
     */
    override fun authPacketArrived(reasonCode: Int, properties: MqttProperties) {}

    /**
     * Connection complete handler.
     *
     * @param reconnect TRUE if this is a reconnect, FALSE if normal connect.
     * @param serverURI The URI of the server that was connected.
     */
    override fun connectComplete(reconnect: Boolean,
                                 serverURI: String?) {

        // Log
        logLazy(this, ConnectionMessageFactory(reconnect, serverURI))

        // Emit
        client.connectionStateFlow.tryEmit(true)
    }

    /**
     * Delivery complete handler.
     *
     * @param token The delivery token.
     */
    override fun deliveryComplete(token: IMqttToken?) {}

    /**
     * Disconnected handler.
     *
     * @param disconnectResponse The disconnectResponse instance.
     */
    override fun disconnected(disconnectResponse: MqttDisconnectResponse?) {

        // Log
        logInfo(client, MessageSupplier(disconnectResponse, 11))

        // The client is closed at once (no delay) before the subscription flags are reset and the
        // disconnected state is emitted.
        client.disconnect(false)

        // Mark every subscription as no longer subscribed
        client.subscriptionCounts.keys.toList().forEach { topic ->
            client.subscriptionCounts[topic] = client.subscriptionCounts.getValue(topic).copy(isSubscribed = false)
        }

        // Emit
        client.connectionStateFlow.tryEmit(false)
    }

    /**
     * Message arrived handler.
     *
     * @param topic The topic where the message was sent to.
     * @param message The MQTT message data.
     */
    override fun messageArrived(topic: String?, message: MqttMessage?) {

        // A message with no topic cannot be matched to any subscriber, so it is only logged and
        // dropped.
        if (topic == null) {
            logInfo(client, EventData(5))
            return
        }

        // Any job still pending for this exact topic is cancelled once a real message arrives.
        client.subscriptionJobs[AsyncMessageTopic(topic)]?.cancel(null)

        // Message received
        logLazy(client) { "MQTT message '$message' was received on '$topic'" }

        // Convert to common class
        val data = message?.payload?.let {
            // An empty payload, such as the one LoadUseCase publishes to clear a retained message,
            // becomes null content, the same as a missing message.
            if (it.isNotEmpty()) {
                AsyncMessage(AsyncMessageTopic(topic), String(it))
            } else {
                AsyncMessage(AsyncMessageTopic(topic), null)
            }
        }?: AsyncMessage(AsyncMessageTopic(topic), null)

        // Get all subscribers
        val subscribers = arrayListOf(AsyncMessageTopic(topic)).apply {
            // The exact topic goes first, then every key containing "+". Each "+" becomes
            // "[^/]*", so "home/+/temp" matches "home/kitchen/temp".
            addAll(client.subscriptionCounts.keys.filter {

                // Do we have a wildcard
                if (it.value.contains("+")) {

                    // Build regex
                    val regex = it.value.replace("+", "[^/]*").toPattern()

                    // Check if matches
                    regex.matcher(topic).matches()

                } else {

                    // Not a match
                    false
                }
            })
        }.mapNotNull {
            // Keys with no Subscription entry are dropped, so an exact topic nobody subscribed to
            // adds nothing.
            client.subscriptionCounts[it]
        }

        // Pass to subscribers
        subscribers.takeIf {
            // If nothing matched, the message is only logged. Each state flow keeps just the
            // latest value, and tryEmit never suspends.
            it.isNotEmpty()
        }?.forEach { supplier ->
            supplier.flow.tryEmit(SuccessResult(data))
        }?: writeLog(classTag(client), 4, "Unable to process MQTT message. No subscribers of '$topic' found.".format())
    }

    /**
     * Error occurred handler.
     *
     * @param exception An MqttException instance.
     */
    override fun mqttErrorOccurred(exception: MqttException?) {

        // Log
        logInfo(client, EventData(6))

        // Log error
        exception?.let {
            // The full stack trace is written at level 4 after the generic error event.
            writeLog(classTag(client), 4, it.stackTraceToString().format())
        }
    }
}
