/*
 * Loads the entry under the key from secure storage without unwrapping the returned result.
 */
package car.pairing

private suspend fun PairingManager.fetchPairingText(key: String) =
    secureStorage.loadAsync(key)
