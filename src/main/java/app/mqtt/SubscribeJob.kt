package app.mqtt

/**
 * MQTT broker subscribe job.
 */
class SubscribeJob(

    /**
     * The [MqttConnectionManager] instance.
     */
    private val client: MqttConnectionManager,

    /**
     * The subscription ID of the job.
     */
    private val subscriptionId: String,

    /**
     * The topic to subscribe to.
     */
    private val topic: String
) {

    /**
     * Run the subscribe job.
     */
    suspend fun run() {

        // Add to the subscriptions queue
        with(client.statusHolder){
            // Only queues the request; the broker subscribe happens when the queue is processed.
            enqueue(SubscribeRequest(subscriptionId, topic))
        }
    }
}
