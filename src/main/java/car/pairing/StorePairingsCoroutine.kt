/*
 * Writes the set of pairings to secure storage under the key derived from
 * C2P_PAIRING_LOCAL_PAIRINGS. A failed write is only logged and not rethrown.
 */
package car.pairing

import kotlinx.coroutines.CoroutineScope
import technology.veltenor.cat.lcclog.logWarn

internal suspend fun CoroutineScope.storePairings(manager: PairingManager, pairingResults: Set<Pairing>) {
    val key = manager.storageKey("C2P_PAIRING_LOCAL_PAIRINGS")
    manager.secureStorage
        .writePairings(key, pairingResults)
        .onFailure {
            logWarn("Car2PhonePairing", it) { "Failed to store local pairings" }
        }
}
