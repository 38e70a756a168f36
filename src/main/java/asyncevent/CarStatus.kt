package asyncevent

import app.charging6.ProcessHandler
import app.network2.NetworkLog

/**
 * Stores the network log entries of received async events (di36 definition 17) and of the MQTT operation requests
 * (api.ImageCache, DependencyDefinitions 27; app.mqtt.operation.ImageCache): each entry is
 * inserted through the network log repository's insert handler.
 */
class CarStatus(private val processHandler: ProcessHandler) {

    suspend fun insertNetworkLog(networkLog: NetworkLog) {
        processHandler.handle(networkLog)
    }
}
