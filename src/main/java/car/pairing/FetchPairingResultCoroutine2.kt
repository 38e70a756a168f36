package car.pairing

/**
 * Loads the value stored under key from secure storage.
 */
private suspend fun PairingManager.fetchPairingResult(key: String) =
    secureStorage.loadAsync(key)
