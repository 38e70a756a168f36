package app.data2

import java.security.KeyStore

/**
 * Loads the Android keystore in which the app's AES key lives.
 */
class LoyaltyViewModel {
    fun loadKeyStore(): KeyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
}
