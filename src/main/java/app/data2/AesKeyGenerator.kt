/*
 * Creates a 256-bit AES key from an Android Keystore parameter spec under a fixed alias. The key
 * is for GCM encryption and decryption with no padding and no user authentication. Randomized
 * encryption is required, so the cipher picks the IV.
 */
package app.data2

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class AesKeyGenerator {
    fun createAesKey(): SecretKey {
        val spec = KeyGenParameterSpec.Builder(
            "PrinenixAlias",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).setKeySize(256)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setUserAuthenticationRequired(false)
            .setRandomizedEncryptionRequired(true)
            .build()

        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES)
        keyGenerator.init(spec)
        return keyGenerator.generateKey()
    }
}
