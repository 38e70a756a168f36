package app.mqtt

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.messaging.LogMessageSupplier
import app.flow3.Result as Outcome
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import org.eclipse.paho.mqttv5.common.MqttMessage
import java.io.IOException

/**
 * Use case to clear the retained message of a topic.
 */
class LoadUseCase(

    /**
     * The [MqttConnectionManager] instance.
     */
    private val client: MqttConnectionManager,

    /**
     * The topic to clear.
     */
    private val topic: String
) : suspend (CoroutineScope) -> Outcome<Unit> {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(client: MqttConnectionManager, topic: String, completion: Continuation<*>?) : this(client, topic)

    override suspend fun invoke(scope: CoroutineScope): Outcome<Unit> = clear()


    /**
     * Clear the last MQTT message sent to the specified topic.
     *
     * @return An [Outcome] instance.
     */
    suspend fun clear(): Outcome<Unit> {

        // Failures, including a null client, are returned as ErrorResult rather than thrown. A "+"
        // topic is rejected because a retained message belongs to one concrete topic.
        return try {

            // Log
            logLazy(client, LogMessageSupplier(topic, 20))

            // Check if we have a wildcard
            if (topic.contains("+")) {

                // Log
                logLazy(client, LogMessageSupplier(topic, 21))

                // Return
                return ErrorResult(IOException("Unable to clear '$topic' topic with wild card."))
            }

            // Synch
            synchronized(client.lock) {

                // Send the delete command by setting retained to true and blanking the payload
                client.client!!.publish(topic, MqttMessage().apply {
                    // QoS 0 sends the clear once, with no acknowledgement from the broker.
                    qos = 0
                    // MQTT treats a retained publish with an empty payload as deleting the topic's
                    // retained message.
                    isRetained = true
                })
            }

            // Log
            logLazy(client, LogMessageSupplier(topic, 22))

            // Return
            SuccessResult(Unit)

        } catch (exception: Exception) {

            // Log
            logLazy(client) { "Topic `$topic` was not cleared due to exception $exception" }

            // Return
            ErrorResult(IOException("Unable to clear '$topic' topic.", exception))
        }
    }
}
