package connection

import app.certificate.update.AnalyticsTracker
import app.config.AsyncMessageTopic
import app.config6.Environment2
import app.mqtt.MqttConnectionManager
import app.mqtt.Subscription
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription

/** The environment the backend currently talks to, as the topic subscription loads it. */
internal suspend fun AnalyticsTracker.loadEnvironment(): Environment2 = getEnvironment()

/** The manager's entries by topic (subscriber count, message flow, broker flag). */
internal val MqttConnectionManager.subscriptions: ConcurrentHashMap<AsyncMessageTopic, Subscription>
    get() = subscriptionCounts

/** [flow] without repeated values (`Flow.distinctUntilChanged`). */
internal fun <T> distinctValuesOf(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

/** [flow] that runs [action] once its collection ends, normally or not (`Flow.onCompletion`). */
internal fun <T> completingWith(flow: Flow<T>, action: suspend FlowCollector<T>.(Throwable?) -> Unit): Flow<T> =
    flow.onCompletion(action)

/** [flow] that runs [action] once the collector has subscribed (`SharedFlow.onSubscription`). */
internal fun <T> subscribedWith(flow: SharedFlow<T>, action: suspend FlowCollector<T>.() -> Unit): SharedFlow<T> =
    flow.onSubscription(action)

/** Whether the manager's MQTT client is connected, as its callback reports it (latest value replayed). */
internal val MqttConnectionManager.connectionFlow: Flow<Boolean>
    get() = connectionStateFlow

/** The network connection states of [store]. */
@Suppress("UnusedReceiverParameter")
internal fun app.action3.UseCaseRunner.run(store: app.certificate.update.ConnectionStore): Flow<app.config6.ConnectionState> =
    store.invoke()

/** [flow] that passes a value only once [timeoutMillis] went by without a newer one (`Flow.debounce`). */
@OptIn(kotlinx.coroutines.FlowPreview::class)
internal fun <T> debounced(flow: Flow<T>, timeoutMillis: Long): Flow<T> = flow.debounce(timeoutMillis)
