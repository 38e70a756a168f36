package tasks

import car.pairing.PairingState

/**
 * The callbacks of a pairing screen: run when the car connects and when the pairing is cleared,
 * and told of each pairing failure.
 */
class ErrorCallbackTask(
    @JvmField val onConnect: () -> Unit,
    @JvmField val onClear: () -> Unit,
    private val onFailure: (PairingState) -> Unit,
) {
    fun report(state: PairingState) = onFailure(state)
}
