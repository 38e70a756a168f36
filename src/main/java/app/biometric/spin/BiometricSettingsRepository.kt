package app.biometric.spin

/**
 * The biometric S-PIN settings that the biometric view models read: whether the biometric S-PIN was reset
 * (the IS_BIOMETRIC_RESET flag of the S-PIN key store, set by the biometric reset action).
 */
interface BiometricSettingsRepository {
    suspend fun isBiometricReset(): Boolean
}
