/*
 * Hands out the AES key held in the Android keystore under a fixed alias, or one from keyGenerator
 * when none is found. The mutex serialises this lookup-or-create step, so it also guards the lazy
 * keystore.
 */
package app.keystore

import app.crypto.session.CipherStep
import app.data2.AesKeyGenerator
import app.data2.LoyaltyViewModel
import java.security.KeyStore
import javax.crypto.SecretKey
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SecretKeyProvider(
    private val keyGenerator: AesKeyGenerator,
    private val keyStoreLoader: LoyaltyViewModel,
) : CipherStep {

    private val mutex = Mutex()
    /**
     * Built without synchronisation, since it is first touched only inside the mutex.
     */
    private val keyStore: KeyStore by lazy(LazyThreadSafetyMode.NONE) {
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    }

    suspend fun getSecretKey(): SecretKey? {
        mutex.withLock {
            return loadExistingKey() ?: keyGenerator.createAesKey()
        }
    }

    private fun loadExistingKey(): SecretKey? {
        return keyStore.getEntry(ALIAS, null)
            .let { it as? KeyStore.SecretKeyEntry }
            ?.secretKey
    }

    private companion object {
        private const val ALIAS = "PrinenixAlias"
    }
}
