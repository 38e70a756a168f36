/*
 * Forwards client manager delegate events to native code tied to a held reference. Each callback
 * runs its external native counterpart inside checkStatus, and any non-null outcome is logged as a
 * "GenX" warning. close runs destroy once and zeroes the reference, and finalize calls close, so
 * later calls skip destroy.
 */
package technology.veltenor.cat.genx

import technology.veltenor.cat.lcclog.logWarn

class ClientManagerCrossDelegate(
    reference: Long,
    private val clientManager: ClientManager,
) : ClientManagerDelegate, Referencing {
    private var _reference = reference

    override val reference: Long get() = _reference

    override fun close() {
        // Zero marks the native side as already released.
        if (_reference != 0L) {
            destroy()
            // Zeroing after destroy keeps a finalize that follows an explicit close from calling
            // destroy a second time.
            this._reference = 0
        }
    }

    fun finalize() {
        close()
    }

    private external fun destroy()

    private external fun nativeClientManagerDidBecomeReachable(
        client: Client,
        advertisement: ByteArray,
        antenna: Int
    ): Int

    private external fun nativeClientManagerDidBecomeUnreachable(client: Client): Int
    private external fun nativeClientManagerDidEncounterError(error: GenXError): Int
    private external fun nativeClientManagerDidUpdateState(isEnabled: Boolean): Int

    override fun onClientManagerBecameUnreachable(client: Client) {
        checkStatus {
            nativeClientManagerDidBecomeUnreachable(client)
        }?.let {
            logWarn(
                "GenX",
                it
            ) { "onClientManagerBecameUnreachable(): Failed to forward the lost client ${client} to CGXClientManagerClientDidBecomeUnreachable" }
        }
    }

    override fun onClientManagerDiscovered(client: Client, advertisement: ByteArray): Boolean {
        // Stays false unless the block records a success status.
        var accepted = false
        checkStatus {
            // The antenna is passed to native code as its raw integer value.
            var result = nativeClientManagerDidBecomeReachable(
                client,
                advertisement,
                client.antenna.cgxAntenna.rawValue
            )
            val status = result.coreGenXStatus
            if (status == CoreGenXStatus.unknownClient) {
                // An unknown client is not accepted, but this is not reported as a failure.
                accepted = false
                // Rewriting unknownClient to success means checkStatus sees no failure and no
                // warning is logged, while accepted stays false. A native unknownClient result
                // therefore makes the method return false silently.
                result = CoreGenXStatus.success.rawValue
            } else {
                // Any other non-success status rejects the client and is returned unchanged, so
                // checkStatus can report it.
                accepted = status == CoreGenXStatus.success
            }
            result
        }?.let {
            logWarn(
                "GenX",
                it
            ) { "onClientManagerDiscovered(): Failed to forward the discovered client ${client} to CGXClientManagerClientDidBecomeReachable" }
        }
        return accepted
    }

    override fun onClientManagerEncounteredError(error: GenXError) {
        checkStatus {
            nativeClientManagerDidEncounterError(error)
        }?.let {
            logWarn(
                "GenX",
                it
            ) { "onClientManagerEncounteredError(): Failed to forward the error ${error} to CGXClientManagerDidEncounterError" }
        }
    }

    override fun onClientManagerUpdatedState(isEnabled: Boolean) {
        checkStatus { nativeClientManagerDidUpdateState(isEnabled) }?.let {
            logWarn(
                "GenX",
                it
            ) { "onClientManagerUpdatedState(): Failed to forward the new client manager state: ${isEnabled} to CGXClientManagerDidUpdateState" }
        }
    }
}
