/*
 * Pairs a Spin with its initialization vector string, compared by value.
 */
package app.spin2

data class EncryptedSpin(
    val spin: Spin,
    val initializationVector: String
)
