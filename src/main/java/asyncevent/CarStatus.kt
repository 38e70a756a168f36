package asyncevent

import app.charging6.ProcessHandler
import app.network2.NetworkLog

/**
 * Stores the network log entries of received async events (di36 definition 17): each entry is
 * inserted through the network log repository's insert handler.
 */
class CarStatus(private val processHandler: ProcessHandler) {

    suspend fun insertNetworkLog(networkLog: NetworkLog) {
        processHandler.handle(networkLog)
    }
}
