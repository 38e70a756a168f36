/*
 * A connection that goes through a relay; starting it logs the status and transport, then hands
 * off to the base ServiceCommunication start.
 */
package relay

import communication.ServiceCommunication
import logging.Logger
import logutil.logMessage
import provider.ServiceProvider
import router.RouterUri

/** The connection through a relay. */
class RelayServiceCommunication(
    val credentials: String,
    val session: String,
    uri: RouterUri,
    private val logger: Logger,
    val transport: String,
    val serviceProvider: ServiceProvider,
) : ServiceCommunication(uri) {
    override fun start(status: Int) {
        logMessage(logger, "start($status): relay, transport $transport")
        // Logged first, so the line is written even when the base start throws.
        super.start(status)
    }
}
