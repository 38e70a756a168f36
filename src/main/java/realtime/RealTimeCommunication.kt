package realtime

import communication.CommunicationHolder
import communication.CommunicationListener
import communication.ServiceCommunication
import logging.DefaultLogger
import provider.ServiceProvider
import router.RouterUri
import standard.StandardServiceCommunication

/** The real-time service's settings: the transport its connections use. */
data class ServiceConfig(val transport: String)

/**
 * The real-time connection in use; switching the communication type replaces [communication]
 * with one to the same router.
 */
class RealTimeCommunication(
    val session: String,
    val credentials: String,
    val serviceConfig: ServiceConfig,
    val serviceProvider: ServiceProvider,
    val communicationHolder: CommunicationHolder,
    communication: ServiceCommunication,
) {
    var communication: ServiceCommunication = communication
    var listener: CommunicationListener? = null

    /** The standard connection, used when the type asked for is unknown. */
    fun createDefaultCommunication(uri: RouterUri, session: String): ServiceCommunication =
        StandardServiceCommunication(uri, session, credentials, serviceConfig.transport, DefaultLogger, serviceProvider, 0)
}
