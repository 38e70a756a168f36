package app.biometric.spin

/**
 * Fired once the biometric S-PIN is activated (the S-PIN key store's biometric reset flag is cleared).
 */
interface BiometricTriggerProvider {
    suspend fun trigger(input: Unit)
}
