package app.mqtt

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.battery.MessageSupplier
import app.flow3.Result as Outcome
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Use case to refresh MQTT messages.
 */
class RefreshUseCase(

    /**
     * The [MqttConnectionManager] instance.
     */
    private val client: MqttConnectionManager
) : suspend (CoroutineScope) -> Outcome<Unit> {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(client: MqttConnectionManager, completion: Continuation<*>?) : this(client)

    override suspend fun invoke(scope: CoroutineScope): Outcome<Unit> = refresh()


    /**
     * Reconnect and refresh any MQTT subscribe topics.
     */
    suspend fun refresh(): Outcome<Unit> {

        return try {

            // Log
            logLazy(client, EventData(10))

            // Check we have subscription topics
            if (client.subscriptionCounts.isEmpty()) {

                // Log
                logLazy(client, EventData(11))

                // With no topics there is nothing to refresh, so the connection is left untouched.
                return SuccessResult(Unit)
            }

            // Make sure we are connected
            if (!withContext(client.dispatcher) {
                    // Checked on the client's dispatcher under its lock; a null client counts as
                    // disconnected.
                    synchronized(client.lock) { client.client?.isConnected == true }
                }) {

                // Reconnect the MQTT broker
                client.reconnectRequested = true
                // reconnectRequested is set before reconnect(true) is called.
                client.reconnect(true)
            }

            // Re-subscribe to each
            client.subscriptionCounts.keys.forEach {

                // Unsubscribe and subscribe
                client.unsubscribe(it.value)
                // Every known topic is unsubscribed and then subscribed again. Any exception is
                // caught below and returned as ErrorResult.
                client.subscribe(it.value)
            }

            // Return
            SuccessResult(Unit)

        } catch (exception: Exception) {

            // Log
            logLazy(client, MessageSupplier(exception, 12))

            // Return
            ErrorResult(IOException("Unable to manual reconnect to MQTT broker.", exception))
        }
    }
}
