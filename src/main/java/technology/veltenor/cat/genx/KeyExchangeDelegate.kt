package technology.veltenor.cat.genx

/**
 * Receives key exchange events: start, failure for one vehicle identifier, or success with all
 * results.
 */
interface KeyExchangeDelegate {
    fun onKeyExchangeStarted()
    fun onKeyExchangeFailed(vehicleIdentifier: Vehicle.Identifier, error: GenXError)
    fun onKeyExchangeSucceeded(keyExchangeInformation: List<KeyExchangeInformation>)
}
