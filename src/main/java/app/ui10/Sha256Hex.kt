@file:JvmName("Sha256Hex")
package app.ui10

import java.security.MessageDigest

/**
 * The SHA-256 digest of the text's UTF-8 bytes as 64 lowercase hex characters; the preferences
 * store its entries under the hash of their key.
 */
@OptIn(ExperimentalStdlibApi::class)
fun String.sha256Hex(): String = MessageDigest.getInstance("SHA-256").digest(toByteArray()).toHexString()
