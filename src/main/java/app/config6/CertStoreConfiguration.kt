/*
 * Holds a service URL and a public key together as one immutable value.
 */
package app.config6

data class CertStoreConfiguration(
    val serviceUrl: String,
    val publicKey: String,
)
