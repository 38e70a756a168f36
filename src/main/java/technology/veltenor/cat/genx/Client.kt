package technology.veltenor.cat.genx

import java.io.Closeable

/**
 * GenX client instance which can be used to connect to a server advertisement and exchange data
 * on the channels.
 */
public interface Client : Closeable {
    /**
     * Order the client to connect to the server.
     */
    public fun connect()

    /**
     * Order the client to disconnect from the server.
     */
    public fun disconnect()

    /**
     * Discover channel with the given [channel].
     */
    public fun discoverChannel(channel: Channel)

    /**
     * Antenna used for the connection.
     */
    public val antenna: Antenna

    /**
     * Delegate that receives state changes from the client.
     */
    public var delegate: ClientDelegate?

    /**
     * Dispatcher used by this client.
     */
    public val dispatcher: Dispatcher

    /**
     * Identifier of this client.
     */
    public val identifier: String

    /**
     * Maximum ATT payload size of this connection.
     */
    public fun maximumATTPayloadSize(): Int

    /**
     * Publish data on the given [channel].
     */
    public fun send(data: ByteArray, channel: Channel): GenXError?

    /**
     * The value comes from the native layer on every access and is never cached. The native Long
     * is narrowed with toInt(), so a value above Int.MAX_VALUE would wrap to a negative or smaller
     * number. Callers sizing buffers should read it once per use.
     */
    public companion object {
        /**
         * Maximum MTU size in bytes.
         */
        public val maximumMTUInBytes: Int
            get() = nativeMaximumMTUBytes().toInt()
    }
}
