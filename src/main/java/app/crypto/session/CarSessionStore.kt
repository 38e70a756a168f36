/*
 * Decrypts the "iv:ciphertext" strings made by CarSessionRepository with the same provider's
 * AES-GCM key and returns the UTF-8 text.
 */
package app.crypto.session

import app.action3.SuspendHandler
import app.keystore.SecretKeyProvider
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
class CarSessionStore(val keyProvider: CipherStep) : SuspendHandler<String, String> {
    // Input has the form "<base64 iv>:<base64 ciphertext>"
    override suspend fun handle(input: String): String {
        // Base64 output has no colon, so the first part is the IV and the last is the ciphertext;
        // input without a colon yields one part used as both.
        val parts = input.split(":")
        val provider = keyProvider as SecretKeyProvider
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val iv = Base64.decode(parts.first())
        // 128 is the GCM tag length in bits; doFinal throws if the key, IV or data do not match.
        cipher.init(Cipher.DECRYPT_MODE, provider.getSecretKey(), GCMParameterSpec(128, iv))
        val decrypted = cipher.doFinal(Base64.decode(parts.last()))
        return String(decrypted, Charsets.UTF_8)
    }
}
