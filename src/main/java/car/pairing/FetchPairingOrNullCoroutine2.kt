/*
 * Loads the entry under the key from secure storage and unwraps it with getOrNull.
 */
package car.pairing

private suspend fun PairingManager.fetchPairingOrNull(key: String) =
    secureStorage.loadAsync(key).getOrNull()
