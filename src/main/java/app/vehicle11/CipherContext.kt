/*
 * Holds an encrypted payload together with a cipher and a callback that takes a nullable cipher.
 */
package app.vehicle11

import javax.crypto.Cipher

class CipherContext(
    val contentInformation: EncryptedPayload,
    val cipher: Cipher,
    val callback: (Cipher?) -> Unit,
)
