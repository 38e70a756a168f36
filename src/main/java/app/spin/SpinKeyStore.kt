/*
 * Keeps an encrypted spin and its initialization vector as two string preferences that are saved,
 * loaded and cleared together. Loading gives an EncryptedSpin only when both are stored. execute
 * removes the same pair plus the biometric suggestion and reset keys.
 */
package app.spin

import app.biometric.spin.NavigationEvent
import app.data2.PreferencesRepository
import app.spin2.EncryptedSpin
import app.spin2.Spin
import callbacks.SuspendAction

class SpinKeyStore(val preferences: PreferencesRepository) : NavigationEvent, SuspendAction {

    suspend fun loadEncryptionKeys(): EncryptedSpin? {
        val encryptedSpin = preferences.getString(ENCRYPTED_SPIN_KEY)
        val iv = preferences.getString(INITIALIZATION_VECTOR_KEY)
        // If either value is missing, null is returned instead of a partial EncryptedSpin.
        if (encryptedSpin == null || iv == null) {
            return null
        }
        return EncryptedSpin(Spin(encryptedSpin), iv)
    }

    suspend fun clearEncryptionKeys() {
        preferences.removeString(ENCRYPTED_SPIN_KEY)
        preferences.removeString(INITIALIZATION_VECTOR_KEY)
    }

    suspend fun saveEncryptionKeys(encryptedSpin: EncryptedSpin) {
        // The spin's raw value is stored; loadEncryptionKeys wraps it back in Spin.
        preferences.setString(ENCRYPTED_SPIN_KEY, encryptedSpin.spin.value)
        preferences.setString(INITIALIZATION_VECTOR_KEY, encryptedSpin.initializationVector)
    }

    override suspend fun execute() {
        // Removes the stored spin keys together with the biometric settings
        preferences.removeString(ENCRYPTED_SPIN_KEY)
        preferences.removeString(INITIALIZATION_VECTOR_KEY)
        preferences.removeString(BIOMETRIC_SUGGESTION_ENABLED_KEY)
        preferences.removeString(IS_BIOMETRIC_RESET)
    }

    companion object {
        private const val ENCRYPTED_SPIN_KEY = "ENCRYPTED_SPIN_KEY"
        private const val INITIALIZATION_VECTOR_KEY = "INITIALIZATION_VECTOR_KEY"
        private const val BIOMETRIC_SUGGESTION_ENABLED_KEY = "BIOMETRIC_SUGGESTION_ENABLED_KEY"
        /**
         * This key is public, unlike the other three, so code outside this class can use it.
         */
        const val IS_BIOMETRIC_RESET = "IS_BIOMETRIC_RESET"
    }
}
