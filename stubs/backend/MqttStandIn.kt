// Stand-in for the backend's MQTT broker (the push channel through which the backend tells the app how a vehicle
// command went): an embedded Apache Artemis broker speaking MQTT (version 5, as the app's Paho client does) on
// 127.0.0.1, started with BackendStandIn and kept for the process (the app's MQTT client outlives a test's application
// until the test ends it); it stops as the process ends. It
// points the app's broker setting (the system property mqtt.standin.serverUri that stubs/native/mqtt_configurations.c
// answers from) at itself; the app signs in with its access token as its password, which this broker takes unchecked.
//
// After the backend stand-in carried out a vehicle command it publishes the command's operation requests as the
// backend does: on <user id>/<VIN>/operation-request/<domain>/<group>, the message of the app's OperationRequestDto
// (version 1, traceId, errorCode, status, requestId, operation), in progress and then, a second later, completed,
// retained (the app clears a finished one).
package backend

import com.squareup.moshi.Moshi
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.util.UUID
import org.apache.activemq.artemis.core.config.impl.ConfigurationImpl
import org.apache.activemq.artemis.core.server.embedded.EmbeddedActiveMQ
import org.eclipse.paho.mqttv5.client.MqttClient
import org.eclipse.paho.mqttv5.client.MqttConnectionOptions
import org.eclipse.paho.mqttv5.client.persist.MemoryPersistence
import org.eclipse.paho.mqttv5.common.MqttMessage

object MqttStandIn {

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private var broker: EmbeddedActiveMQ? = null
    private var folder: File? = null
    private var publisher: MqttClient? = null
    var serverUri: String? = null
        private set

    /** Starts the broker unless it runs already (port 0 = any free port, or mqtt.standin.port); returns its URI. */
    @JvmStatic
    @Synchronized
    fun start(port: Int = Integer.getInteger("mqtt.standin.port", 0)): String {
        serverUri?.let { return it }
        val free = if (port != 0) port else ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val dir = Files.createTempDirectory("mqtt-stand-in").toFile()
        val config = ConfigurationImpl()
            .setPersistenceEnabled(false)
            .setSecurityEnabled(false)
            .setJMXManagementEnabled(false)
            .addAcceptorConfiguration("mqtt", "tcp://127.0.0.1:$free?protocols=MQTT")
        config.setBrokerInstance(dir)
        broker = EmbeddedActiveMQ().setConfiguration(config).start()
        folder = dir
        val uri = "tcp://127.0.0.1:$free"
        serverUri = uri
        System.setProperty("mqtt.standin.serverUri", uri)
        Runtime.getRuntime().addShutdownHook(Thread { stop() })
        return uri
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        runCatching { publisher?.disconnect() }
        runCatching { publisher?.close() }
        publisher = null
        runCatching { broker?.stop() }
        broker = null
        folder?.deleteRecursively()
        folder = null
        serverUri = null
        System.clearProperty("mqtt.standin.serverUri")
    }

    /**
     * The operation [operation] of [domain]'s [group] run for [userId]'s car [vin]: reported in progress, then
     * completed with [status] (COMPLETED_SUCCESS, COMPLETED_WARNING or ERROR with [errorCode]).
     */
    @Synchronized
    fun operationDone(userId: String, vin: String, domain: String, group: String, operation: String,
                      status: String = "COMPLETED_SUCCESS", errorCode: String? = null) {
        val uri = serverUri ?: return
        val topic = "$userId/$vin/operation-request/$domain/$group"
        val requestId = UUID.randomUUID().toString()
        val client = publisher ?: MqttClient(uri, "backend-stand-in", MemoryPersistence()).also {
            it.connect(MqttConnectionOptions().apply { isCleanStart = true })
            publisher = it
        }
        listOf("IN_PROGRESS" to null, status to errorCode).forEach { (state, error) ->
            // The car takes a moment to carry the command out
            if (state != "IN_PROGRESS") Thread.sleep(1000)
            val message = json.toJson(mapOf("version" to 1, "traceId" to UUID.randomUUID().toString(), "errorCode" to error,
                "status" to state, "requestId" to requestId, "operation" to operation))
            client.publish(topic, MqttMessage(message.toByteArray()).apply { qos = 1; isRetained = true })
        }
    }
}
