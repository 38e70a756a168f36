package app.mqtt

import kotlinx.coroutines.delay

/**
 * Delayed MQTT broker disconnect job.
 */
class DelayedDisconnect(

    /**
     * Delay the first run by 15 seconds.
     */
    private val delayFirst: Boolean,

    /**
     * The [MqttConnectionManager] instance.
     */
    private val client: MqttConnectionManager
) {

    /**
     * Run the job.
     */
    suspend fun run() {

        // Is this a delayed run
        if (delayFirst) {

            // Delay
            delay(15000)
        }

        // Log
        logLazy(client, EventData(7))

        // Runs under client.lock so other holders cannot use the client while it closes. Any
        // failure, including a null client, is only logged.
        try {

            // Synch and disconnect
            synchronized(client.lock) {

                // Disconnect the client
                if (client.client!!.isConnected) {
                    // Disconnect is skipped when the client is not connected, but close always
                    // runs.
                    client.client!!.disconnect()
                }

                // Close the client
                client.client!!.close()
            }

            // Log
            logLazy(client, EventData(8))

        } catch (exception: Exception) {

            // Debug
            exception.writeLog(client, 4)
        }
    }
}
