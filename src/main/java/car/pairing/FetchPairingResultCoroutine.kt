/*
 * Reads pairings under the key from secure storage and returns the storage call's result
 * unchanged.
 */
package car.pairing

internal suspend fun PairingManager.fetchPairingResult(key: String) =
    secureStorage.readPairings(key)
