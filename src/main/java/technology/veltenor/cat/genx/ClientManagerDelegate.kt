package technology.veltenor.cat.genx

import java.io.Closeable

/**
 * The client manager delegate allows you to receive client manager related error
 * and enablement events.
 */
interface ClientManagerDelegate : Closeable {
    /**
     * This function gets called when the client manager lost a client.
     *
     * @param client The client that is no longer reachable or dropped from the client manager.
     */
    fun onClientManagerBecameUnreachable(client: Client)

    /**
     * This function gets called when the client manager scanned a client.
     *
     * @param client The client that has been scanned.
     * @param advertisement The received advertisement data.
     *
     * @return true if the client shall be accepted for connection by GenX.
     */
    fun onClientManagerDiscovered(client: Client, advertisement: ByteArray): Boolean

    /**
     * This function gets called when a single client manager error occurs.
     *
     * @param error The error that occurred.
     */
    fun onClientManagerEncounteredError(error: GenXError)

    /**
     * This function gets called when the client manager enablement state changes.
     *
     * @param isEnabled `true` when client scanning is enabled, `false` otherwise.
     */
    fun onClientManagerUpdatedState(isEnabled: Boolean)
}
