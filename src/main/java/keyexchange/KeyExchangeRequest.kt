package keyexchange

import car.pairing.PermissionDenied

/**
 * One key exchange asked for by the pairing screen: the pairing manager starts it, or tells it why
 * it could not.
 */
interface KeyExchangeRequest {
    /** Another pairing is already running. */
    fun onPairingInProgress()

    /** A permission the pairing needs was refused. */
    fun onPermissionDenied(failure: PermissionDenied)

    /** Starts the exchange with the vehicle. */
    fun start()
}
