package app.mqtt

import android.util.Log
import app.auth2.AuthCodeExchanger
import app.bridge.createUnsafeLazy
import app.config.AsyncMessageTopic
import app.config.MqttConfig
import app.config.TextConfig
import app.config6.Environment2
import app.data.flow.SettingKey
import app.data.flow.SettingsStore
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.logging.FileLogger
import app.messages.MessageFormatter
import app.messaging.LogMessageSupplier
import app.ui9.StateUpdater
import app.ui9.stackTraceToString
import connection.Connection
import cz.beldavik.prinenix.library.asyncmessages.system.JniMqttConfigurationResource
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.eclipse.paho.mqttv5.client.IMqttToken
import org.eclipse.paho.mqttv5.client.MqttCallback
import org.eclipse.paho.mqttv5.client.MqttClient
import org.eclipse.paho.mqttv5.client.MqttConnectionOptions
import org.eclipse.paho.mqttv5.client.MqttDisconnectResponse
import org.eclipse.paho.mqttv5.client.persist.MemoryPersistence
import org.eclipse.paho.mqttv5.common.MqttException
import org.eclipse.paho.mqttv5.common.MqttMessage
import org.eclipse.paho.mqttv5.common.packet.MqttProperties
import logging.Logger

/**
 * Manages the MQTT connection.
 *
 * @param configResource Resource for loading the MQTT configuration.
 * @param tokenRepository Repository for handling the access token.
 * @param settingsStore [SettingsStore] to fetch MQTT settings related options.
 */
class MqttConnectionManager(
    private val configResource: ManagerStateListener,
    private val tokenRepository: ManagerEventListener,
    private val settingsStore: SettingsStore,
) : Connection, CoroutineScope {

    companion object {
        /** The static forms its Java continuations (RestorePairingsContinuation, RestoreKeyPairContinuation) resume. */
        @JvmStatic
        suspend fun addSubscriber(manager: MqttConnectionManager, topic: String) = manager.addSubscriber(topic)

        @JvmStatic
        suspend fun removeSubscriber(manager: MqttConnectionManager, topic: String) = manager.removeSubscriber(topic)

        val defaultEnvironment: Environment2 = Environment2.Live

        @JvmField
        val logger = Logger("MqttConnectionManager")
    }

    @JvmField var client: MqttClient? = null

    /**
     * Three threads back both the scheduler and the coroutine dispatcher of this scope.
     */
    private val scheduler = Executors.newScheduledThreadPool(
        3,
        AtomicInteger().let { count -> ThreadFactory { Thread(it, "MqttConnectionManager-" + count.incrementAndGet()) } },
    )

    internal val dispatcher = scheduler.asCoroutineDispatcher()

    override val coroutineContext: CoroutineContext =
        dispatcher + SupervisorJob()

    internal var environment = defaultEnvironment
    internal val connectionJob = AtomicReference<Job?>(null)
    var reconnectRequested = false
    private var clientFactory: (() -> MqttClient)? = null

    private val lazyCallback = createUnsafeLazy { ClientCallback(this) }

    @JvmField val lock = Any()
    private var retryEnabled = true
    /**
     * With replay = 1, a late collector immediately receives the most recent connection state.
     */
    @JvmField val connectionStateFlow = MutableSharedFlow<Boolean>(replay = 1)
    internal val statusHolder = SubscriptionQueue()
    /**
     * This holds the subscriber count and the broker subscribed flag for each topic. The
     * subscription methods read it with getValue, so every topic needs an entry.
     */
    internal val subscriptionCounts = ConcurrentHashMap<AsyncMessageTopic, Subscription>()
    internal val subscriptionJobs = ConcurrentHashMap<AsyncMessageTopic, Job>()

    init {
        launch { PumpCollector(this@MqttConnectionManager).pump(this) }
    }

    /**
     * Adds a subscriber to the specified MQTT topic.
     *
     * Initiates a connection if needed and subscribes to the topic if not already subscribed.
     *
     * @param topic The MQTT topic to subscribe to.
     */
    suspend fun addSubscriber(topic: String) {
        // Any pending disconnect job is cancelled first, so a new subscriber is not cut off by a
        // disconnect that an earlier removeSubscriber queued.
        connectionJob.getAndSet(null)?.cancel()

        // getValue throws NoSuchElementException when the map has no entry for the topic, so an
        // entry must already exist before any subscriber is added.
        val current = subscriptionCounts.getValue(AsyncMessageTopic(topic))
        subscriptionCounts[AsyncMessageTopic(topic)] = current.copy(count = current.count + 1)

        // The connection check runs on this manager's own dispatcher; when disconnected, the
        // connect happens inline in this suspend call rather than as a separate job.
        if (!withContext(coroutineContext) { client?.isConnected == true }) {
            connectWithOptions(true)
        }

        // The flag is read again after connecting, so a topic already marked subscribed is not
        // sent to the broker a second time.
        if (!subscriptionCounts.getValue(AsyncMessageTopic(topic)).isSubscribed) {
            subscribe(topic)
        }
    }

    /**
     * Removes a subscriber from the specified MQTT topic.
     *
     * If this was the last subscriber of a subscribed topic, unsubscribes from it.
     * When connected and no topic has subscribers left, calls [disconnect].
     *
     * @param topic The MQTT topic to unsubscribe from.
     */
    suspend fun removeSubscriber(topic: String) {
        val current = subscriptionCounts.getValue(AsyncMessageTopic(topic))

        // Only the last subscriber of a subscribed topic triggers a broker unsubscribe, which then
        // resets the entry to count 0, not subscribed. Every other case only decrements.
        if (current.count == 1 && current.isSubscribed) {
            unsubscribe(topic)
            subscriptionCounts[AsyncMessageTopic(topic)] =
                subscriptionCounts.getValue(AsyncMessageTopic(topic)).copy(count = 0, isSubscribed = false)
        } else {
            subscriptionCounts[AsyncMessageTopic(topic)] = current.copy(count = current.count - 1)
        }

        if (withContext(coroutineContext) { client?.isConnected == true }) {
            // This counts topics with a positive subscriber count. For example, counts {a=0, b=2}
            // give 1, so disconnect is not called.
            val total = subscriptionCounts.entries.count { it.value.count > 0 }
            if (total == 0) disconnect(true)
        }
    }

    /**
     * Disconnects from the MQTT broker.
     *
     * Starts a coroutine job that disconnects and closes the client ([DelayedDisconnect]), unless one is already planned.
     *
     * @param delayFirst Whether the job waits 15 seconds first (a new subscriber cancels it meanwhile).
     */
    fun disconnect(delayFirst: Boolean) {
        // Only one disconnect job runs at a time. A second call returns early while the first is
        // active.
        if (connectionJob.get() != null) {
            StateUpdater.update(this@MqttConnectionManager, StateUpdate(2))
            return
        }
        StateUpdater.update(this@MqttConnectionManager, StateUpdate(3))
        val job = launch(start = CoroutineStart.LAZY) { DelayedDisconnect(delayFirst, this@MqttConnectionManager).run() }
        // The completion handler clears the slot while it still holds this job, so a later disconnect
        // can start once this job ends by finishing, failing or being cancelled.
        job.invokeOnCompletion { connectionJob.compareAndSet(job, null) }
        connectionJob.set(job)
        job.start()
    }

    suspend fun connectWithOptions(allowRetry: Boolean) {
        val isDynamicClientIdEnabled = settingsStore.getBoolean(SettingKey.MqttIsDynamicClientIdEnabled)
        // The resource is cast to the JNI type, so any other implementation fails here with
        // ClassCastException.
        val config = (configResource as JniMqttConfigurationResource).loadConfiguration(environment, isDynamicClientIdEnabled)
        val options = MqttConnectionOptions().apply {
            val keepAliveInterval = settingsStore.getLong(SettingKey.MqttKeepAliveIntervalSeconds)
            this.keepAliveInterval = keepAliveInterval.toInt()

            this.sessionExpiryInterval = settingsStore.getLong(SettingKey.MqttSessionExpiryIntervalSeconds)

            this.isCleanStart = settingsStore.getBoolean(SettingKey.MqttCleanStart)

            userName = config.username
            // The password source depends on the config type: a fixed password for
            // SmsConfiguration, the token repository's current value for TextConfig. A null value
            // leaves the password unset.
            password = when (config) {
                is MqttConfig -> config.password
                is TextConfig -> ((tokenRepository as AuthCodeExchanger).api as app.auth.token.AuthTokenRepository).currentType
                else -> null
            }?.toByteArray()
        }

        // A factory, when set, takes precedence. Each connect attempt replaces the stored client
        // reference with a new instance.
        val previousClient = client
        client = clientFactory?.invoke() ?: MqttClient(config.serverUri, config.clientId, MemoryPersistence())
        val currentClient = client!!
        if (previousClient != null && previousClient !== currentClient) releaseClient(previousClient)
        // Blocking client actions wait at most 10000 ms, that is 10 seconds.
        currentClient.timeToWait = 10000
        // The callback object is built once and shared by every client instance this manager
        // creates.
        currentClient.setCallback(lazyCallback.value)

        StateUpdater.update(this@MqttConnectionManager, StateUpdate(0))
        try {
            // The lock serializes connect, subscribe and unsubscribe on the client.
            synchronized(lock) {
                currentClient.connect(options)
            }
        } catch (ex: MqttException) {
            // The stack trace is logged only when a password was set.
            if (options.password != null) {
                FileLogger.writeLog(
                    "*MS:" + StateUpdater.tag(this@MqttConnectionManager),
                    Log.INFO,
                    MessageFormatter.format(stackTraceToString(ex)),
                )
            }
            // 135 is the MQTT 5 "not authorized" reason code
            if (
                ex.reasonCode == 135 &&
                retryEnabled &&
                allowRetry &&
                config is TextConfig
            ) {
                StateUpdater.update(this@MqttConnectionManager, StateUpdate(1))
                // On a successful code exchange, the connect is retried once with allowRetry =
                // false, so a second "not authorized" reply ends in the IOException below rather
                // than in another retry.
                when (val result = (tokenRepository as AuthCodeExchanger).exchangeCode(options.password?.let { String(it) })) {
                    is SuccessResult -> connectWithOptions(false)
                    is ErrorResult -> {
                        // After a failed exchange, retryEnabled stays false, which blocks this
                        // refresh path for every later connect made by this manager.
                        retryEnabled = false
                        throw IOException("Could not connect to the MQTT server. Unable to refresh access token.", ex)
                    }
                    else -> Unit
                }
                return
            }
            // Observers get a disconnected state before the exception propagates.
            connectionStateFlow.tryEmit(false)
            throw IOException(
                "Could not connect to the MQTT server. Unable to refresh access token. Max retry tries exceeded.",
                ex,
            )
        } catch (ex: Exception) {
            connectionStateFlow.tryEmit(false)
            FileLogger.writeLog(
                "*MS:" + StateUpdater.tag(this@MqttConnectionManager),
                Log.INFO,
                MessageFormatter.format(stackTraceToString(ex)),
            )
            throw IOException("Could not connect to the MQTT server with provided configuration", ex)
        }
    }


    private fun releaseClient(oldClient: MqttClient) {
        try {
            if (oldClient.isConnected) oldClient.disconnect()
            oldClient.close()
        } catch (exception: Exception) {
            FileLogger.writeLog(
                "*MS:" + StateUpdater.tag(this@MqttConnectionManager),
                Log.INFO,
                MessageFormatter.format(stackTraceToString(exception)),
            )
        }
    }

    /**
     * Subscribes to the specified MQTT topic.
     *
     * Starts a coroutine job for the topic and sends the subscription to the server.
     *
     * @param topic The MQTT topic to subscribe to.
     * @throws IOException If subscribing fails.
     */
    fun subscribe(topic: String) {
        StateUpdater.update(this, LogMessageSupplier(topic, 18))
        try {
            synchronized(lock) {
                // The topic job is registered before the broker call, so the catch block can
                // cancel it if subscribing fails.
                subscriptionJobs[AsyncMessageTopic(topic)] = launch {
                    RetainedMessageDelivery(this@MqttConnectionManager, topic).deliver()
                }
                // The topic is subscribed with QoS 1, at-least-once delivery.
                client!!.subscribe(topic, 1)
                // The subscribed flag is set only after the broker call returns without throwing.
                subscriptionCounts[AsyncMessageTopic(topic)] = subscriptionCounts.getValue(AsyncMessageTopic(topic)).copy(isSubscribed = true)
            }
        } catch (exception: Exception) {
            FileLogger.writeLog(
                "*MS:" + StateUpdater.tag(this@MqttConnectionManager),
                Log.INFO,
                MessageFormatter.format(stackTraceToString(exception)),
            )
            subscriptionJobs[AsyncMessageTopic(topic)]?.cancel()
            throw IOException("Could not subscribe to the MQTT topics", exception)
        }
        StateUpdater.update(this, LogMessageSupplier(topic, 19))
    }

    /**
     * Unsubscribes from the specified MQTT topic.
     *
     * Cancels the subscription job and sends the unsubscription to the server.
     *
     * @param topic The MQTT topic to unsubscribe from.
     * @throws IOException If unsubscribing fails.
     */
    fun unsubscribe(topic: String) {
        StateUpdater.update(this, LogMessageSupplier(topic, 17))
        try {
            synchronized(lock) {
                subscriptionJobs[AsyncMessageTopic(topic)]?.cancel()
                client!!.unsubscribe(topic)
            }
        } catch (exception: Exception) {
            FileLogger.writeLog(
                "*MS:" + StateUpdater.tag(this@MqttConnectionManager),
                Log.INFO,
                MessageFormatter.format(stackTraceToString(exception)),
            )
            throw IOException("Could not unsubscribe to the MQTT topics", exception)
        }
    }

    /**
     * Drops the disconnect job planned, if any, and connects anew.
     */
    suspend fun reconnect(allowRetry: Boolean) {
        connectionJob.getAndSet(null)?.cancel()
        connectWithOptions(allowRetry)
    }

    /**
     * Applies the queued subscription changes in order: a subscribe adds a subscriber to its topic,
     * creating the topic's entry on its first use, and an unsubscribe removes one. A change that
     * fails is logged and the next one is applied.
     */
    suspend fun processStatusQueue() {
        while (true) {
            val request = statusHolder.poll() ?: return
            try {
                when (request) {
                    is SubscribeRequest -> {
                        subscriptionCounts.putIfAbsent(AsyncMessageTopic(request.topic), Subscription(0, MutableStateFlow(null), false))
                        addSubscriber(request.topic)
                    }
                    is UnsubscribeRequest -> removeSubscriber(request.topic)
                }
            } catch (exception: IOException) {
                exception.writeLog(this, Log.INFO)
            }
        }
    }
}
