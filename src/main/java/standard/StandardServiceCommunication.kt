/*
 * A connection to a router address whose start logs its status, mode and transport, then runs the
 * base connection's start unchanged.
 */
package standard

import communication.ServiceCommunication
import logging.Logger
import logutil.logMessage
import provider.ServiceProvider
import router.RouterUri

/** The standard connection; [mode] 1 is its compatibility variant, 0 the plain one. */
class StandardServiceCommunication(
    uri: RouterUri,
    val session: String,
    val credentials: String,
    val transport: String,
    private val logger: Logger,
    val serviceProvider: ServiceProvider,
    val mode: Int,
) : ServiceCommunication(uri) {
    override fun start(status: Int) {
        logMessage(logger, "start($status): standard, mode $mode, transport $transport")
        // Logging comes first, so the line is written even when the base start then fails.
        super.start(status)
    }
}
