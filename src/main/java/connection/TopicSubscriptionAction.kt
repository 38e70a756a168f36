/*
 * Builds a cold flow of messages for one topic on the shared MQTT manager, and does all of its
 * work each time the flow is collected. Collection loads the environment and refreshes the manager
 * if the environment changed. It then reuses or creates the topic's SubscriptionCount entry and
 * emits that entry's shared flow, wrapped by subscribedWith with a SubscriptionBlock and by
 * completingWith with a TopicUnsubscribe, then passed through distinctValuesOf. invoke and execute
 * both delegate to subscribe.
 */
package connection

import app.certificate.update.AnalyticsTracker
import app.config.AsyncMessageTopic
import app.mqtt.MqttConnectionManager
import app.mqtt.RefreshUseCase
import app.mqtt.SubscriptionBlock
import app.mqtt.SubscriptionCount
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import messaging.TopicUnsubscribe
import usecase.RegistryRenderer

class TopicSubscriptionAction(
    private val client: ConnectionClient,
    private val environmentSource: AnalyticsTracker,
) : RegistryRenderer<AsyncMessageTopic, Flow<Any?>> {
    override fun invoke(input: AsyncMessageTopic): Flow<Any?> = subscribe(input)

    override fun execute(input: AsyncMessageTopic): Flow<Any?> = subscribe(input)

    fun subscribe(topic: AsyncMessageTopic): Flow<Any?> {
        return flow {
            val connectionClient = client
            val environment = environmentSource.loadEnvironment()
            // The client's environment is only updated when it changed.
            val manager = connectionClient as MqttConnectionManager
            if (manager.environment != environment) {
                manager.environment = environment
                // The refresh runs on the manager's dispatcher and finishes before any
                // subscription step below starts.
                withContext(manager.dispatcher, RefreshUseCase(manager, null))
            }
            val subscriber = client as MqttConnectionManager
            // Each collection gets a fresh random id, and the subscribe and unsubscribe blocks for
            // that collection share it.
            val subscriberId = UUID.randomUUID().toString()
            val subscriptions = subscriber.subscriptions
            var subscription = subscriptions[topic]
            // The first collector of a topic creates an entry with count 0, a shared flow with
            // replay 1 and one extra buffer slot, and false. Later collectors reuse that entry and
            // its flow.
            if (subscription == null) {
                subscription = SubscriptionCount(0, MutableSharedFlow(1, 1), false)
                subscriptions[topic] = subscription
            }
            // emitAll suspends until the wrapped flow completes, so the collecting coroutine stays
            // here for the whole subscription.
            emitAll(
                distinctValuesOf(
                    completingWith(
                        subscribedWith(subscription.flow, SubscriptionBlock(subscriber, subscriberId, topic, null)),
                        TopicUnsubscribe(subscriber, topic, subscriberId, null),
                    ),
                ),
            )
        }
    }
}
