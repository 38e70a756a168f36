/*
 * Encrypts a string with AES-GCM using the provider's secret key and returns "iv:ciphertext" in
 * Base64, the format CarSessionStore reads back.
 */
package app.crypto.session

import app.action3.SuspendHandler
import app.keystore.SecretKeyProvider
import javax.crypto.Cipher
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
class CarSessionRepository(val keyProvider: CipherStep) : SuspendHandler<String, String> {
    // Output has the form "<base64 iv>:<base64 ciphertext>"
    override suspend fun handle(input: String): String {
        // The constructor type is CipherStep, so this cast throws unless the object also
        // implements SecretKeyProvider.
        val provider = keyProvider as SecretKeyProvider
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, provider.getSecretKey())
        val encrypted = cipher.doFinal(input.toByteArray(Charsets.UTF_8))
        // No IV is passed to init, so the cipher generates one, and it must travel with the
        // ciphertext.
        val iv = Base64.encode(cipher.iv)
        return "$iv:${Base64.encode(encrypted)}"
    }
}
