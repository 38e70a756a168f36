/*
 * Runs a pairing step by suspending until the owner's paired-vehicle registration returns.
 */
package car.pairing

import kotlinx.coroutines.CoroutineScope

class CallPairingStep(private val owner: PairingManager) {
	suspend operator fun invoke(scope: CoroutineScope) {
		owner.registerPairedVehicles()
	}

}
