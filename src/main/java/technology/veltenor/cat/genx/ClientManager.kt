package technology.veltenor.cat.genx

import java.io.Closeable

/**
 * The client manager lets you initiate and stop the scanning for
 * connected and connectable clients.
 */
interface ClientManager : Closeable {
    /**
     * The object that acts as delegate to the client manager,
     * receiving client manager related update messages. If _null_
     * no delegate is informed about client manager updates.
     */
    var delegate: ClientManagerDelegate?

    /**
     * The dispatcher providing the internal dispatch queue the
     * GenX implementation is using for concurrent client handling.
     */
    val dispatcher: Dispatcher

    /**
     * Indicates whether the client manager is enabled.
     */
    fun isEnabled(): Boolean

    /**
     * Removes the connectable or connected client that was once discovered.
     *
     * @param identifier The client´s identifier.
     */
    fun removeClient(identifier: String)

    /**
     * Starts scanning for clients.
     */
    fun startScanningForClients(): GenXError?

    /**
     * Stop scanning for clients.
     */
    fun stopScanningForClients(): GenXError?
}
