/*
 * Pairs a required signature with optional data. Because both are arrays, the generated equals
 * compares them by reference.
 */
package security

data class SignedData(
    val data: ByteArray?,
    val signature: ByteArray
)
