/*
 * Bridges ClientDelegate callbacks into native code through JNI functions, holding a native
 * reference that close releases. Each notifying callback runs its native function through
 * checkStatus, and a non-null status is logged as a warning rather than propagated. The removal
 * query returns the native answer directly, and finalization calls close as a fallback.
 */
package technology.veltenor.cat.genx

import technology.veltenor.cat.lcclog.logWarn
import hex.toHexString

/**
 * A ClientCrossDelegate forwards all calls of a ClientDelegate to the native layer.
 */
public class ClientCrossDelegate(
    reference: Long,
    private val client: Client
) : ClientDelegate, Referencing {
    /**
     * Zero marks a released native object; close resets it so later close calls skip destroy.
     */
    private var _reference: Long = reference

    private external fun nativeClientDidConnect(): Int
    private external fun nativeClientDidDisconnect(): Int
    private external fun nativeClientDidDiscover(
        channel: Channel,
        success: Boolean,
        message: String
    ): Int
    private external fun nativeClientDidReceive(data: ByteArray, channel: Channel): Int
    private external fun nativeClientDidUpdateAdvertisement(data: ByteArray): Int
    private external fun nativeClientShouldBeRemovedAfterAdvertisementDidStop(): Boolean

    /**
     * Releases the native side of this object; called only from close while the reference is
     * non-zero.
     */
    private external fun destroy()

    public override fun close() {
        if (_reference != 0L) {
            destroy()
            _reference = 0
        }
    }

    /**
     * Runs close when the garbage collector finalizes the object, in case close was never called;
     * the zero check makes a repeat call do nothing.
     */
    public fun finalize() {
        close()
    }

    public override val reference: Long
        get() = _reference

    public override fun onClientConnected() {
        // The native Int result goes through checkStatus; a non-null status is only logged, so the
        // caller never sees it.
        val status = checkStatus { nativeClientDidConnect() }
        if (status != null) {
            logWarn(
                "GenX",
                status
            ) { "onClientConnected(): Failed to forward CGXClientDidConnect" }
        }
    }

    public override fun onClientDisconnected() {
        val status = checkStatus { nativeClientDidDisconnect() }
        if (status != null) {
            logWarn(
                "GenX",
                status
            ) { "onClientDisconnected(): Failed to forward CGXClientDidDisconnect" }
        }
    }

    public override fun onClientDiscoveredChannel(
        channel: Channel,
        success: Boolean,
        message: String
    ) {
        // Channel, success and message go to native unchanged; the warning names channel and
        // success but omits message.
        val status = checkStatus { nativeClientDidDiscover(channel, success, message) }
        if (status != null) {
            logWarn(
                "GenX",
                status
            ) { "onClientDiscoveredChannel(): Failed to forward discovered channel = $channel, success = $success to CGXClientDidDiscover" }
        }
    }

    public override fun onClientReceivedDataOnChannel(data: ByteArray, channel: Channel) {
        // On failure the payload is logged in hex together with the channel.
        val status = checkStatus { nativeClientDidReceive(data, channel) }
        if (status != null) {
            logWarn(
                "GenX",
                status
            ) { "onClientReceivedDataOnChannel(): Failed to forward the received data = ${data.toHexString(false)} on channel = $channel to CGXClientDidReceive" }
        }
    }

    public override fun onClientUpdated(advertisement: ByteArray) {
        val status = checkStatus { nativeClientDidUpdateAdvertisement(advertisement) }
        if (status != null) {
            logWarn(
                "GenX",
                status
            ) { "onClientUpdated(): Failed to forward advertisement ${advertisement.toHexString(false)} to CGXClientDidUpdateAdvertisement" }
        }
    }

    public override fun shouldClientBeRemovedAfterAdvertisementStopped(): Boolean {
        // Unlike the other callbacks, this returns the native Boolean directly, with no status
        // check or logging.
        return nativeClientShouldBeRemovedAfterAdvertisementDidStop()
    }
}
