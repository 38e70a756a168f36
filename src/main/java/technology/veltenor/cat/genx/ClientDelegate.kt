package technology.veltenor.cat.genx

import java.io.Closeable

/**
 * A ClientDelegate acts as interface for a GenX client.
 *
 * The ClientDelegate passes the state changes of the client to the delegate.
 */
public interface ClientDelegate : Closeable {
    /**
     * Called when the client has successfully connected to the server.
     */
    public fun onClientConnected()

    /**
     * Called when the client has disconnected from the server.
     */
    public fun onClientDisconnected()

    /**
     * Called when a channel is discovered.
     */
    public fun onClientDiscoveredChannel(channel: Channel, success: Boolean, message: String)

    /**
     * Called when data was received from the server.
     */
    public fun onClientReceivedDataOnChannel(data: ByteArray, channel: Channel)

    /**
     * Called when the server advertisement changes.
     */
    public fun onClientUpdated(advertisement: ByteArray)

    /**
     * Returns whether the client should be removed after its advertisement stopped.
     */
    public fun shouldClientBeRemovedAfterAdvertisementStopped(): Boolean
}
