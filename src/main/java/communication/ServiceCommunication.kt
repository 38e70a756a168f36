package communication

import router.RouterUri
import status.ConnectionStatus
import status.StatusEvent
import status.StatusEvents

/** Told about a connection's status and endpoint changes. */
interface CommunicationListener {
    val statusEvents: StatusEvents

    fun onEndpointChanged(endpoint: String)
}

/** Holds the connection in use, for those that read it through the holder. */
class CommunicationHolder {
    var communication: ServiceCommunication? = null
}

/**
 * A connection to the router of [uri]; [start] sets its status and tells the listener.
 */
abstract class ServiceCommunication(uri: RouterUri) {
    var status: ConnectionStatus = uri.status
        protected set
    val endpoint: String = uri.endpoint
    val address: String = uri.address
    val subscriptions: List<String> = uri.subscriptions
    var listener: CommunicationListener? = null

    open fun start(status: Int) {
        this.status = ConnectionStatus(status)
        listener?.statusEvents?.post(StatusEvent(this.status))
    }
}
